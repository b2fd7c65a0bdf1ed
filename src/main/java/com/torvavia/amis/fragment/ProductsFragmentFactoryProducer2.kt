/*
 * Gives the view model machinery a factory for ProductsFragment, taken from whatever owner
 * ownerDelegate resolves to. It keeps no state beyond the fragment and the Lazy, so each invoke
 * reads both again.
 */
package com.torvavia.amis.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class ProductsFragmentFactoryProducer2(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    /**
     * Reading ownerDelegate.value here initialises the lazy owner. The owner's own default factory
     * wins, and an owner without one falls back to this fragment's factory.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        // The fragment's factory is used only for an owner that does not implement
        // HasDefaultViewModelProviderFactory.
        return factory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
