/*
 * Picks the ViewModelProvider.Factory for a ProductsFragment view model through the lazily
 * resolved store owner. Unlike the extras producer, it always forces ownerDelegate, even when the
 * fragment's factory is the one returned.
 */
package com.torvavia.amis.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class ProductsFragmentFactoryProducer(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {

    /**
     * Initialises the lazy owner and prefers its default factory. An owner lacking one falls back
     * to this fragment's own factory.
     */
    override fun invoke(): ViewModelProvider.Factory {
        val owner = ownerDelegate.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        // A Fragment always provides a default factory, so this never returns null.
        return factory?.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
    }
}
