/*
 * Returns the view model store of the owner that ownerDelegate produces, which is where
 * ProductsFragment's view models live.
 */
package com.torvavia.amis.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class ProductsFragmentStoreProducer2(private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {

    /**
     * Forces the lazy owner; the returned store belongs to that owner.
     */
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
