/*
 * Passes every invoke through to ownerProducer and hands back whatever owner that function
 * returns, untouched.
 */
package com.torvavia.amis.fragment

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Calls ownerProducer on every invoke, so no owner is cached here.
 */
class ProductsFragmentLazyOwnerInitializer2(private val ownerProducer: Function0<ViewModelStoreOwner>) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {

    override fun invoke(): ViewModelStoreOwner = ownerProducer.invoke()
}
