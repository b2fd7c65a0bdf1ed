/*
 * Chooses the CreationExtras for a ProductsFragment view model. An optional producer gets the
 * first say, and the store owner is consulted only when that producer is absent or returns null.
 * The owner is therefore created only on the fallback path.
 */
package com.torvavia.amis.fragment

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy
import kotlin.jvm.internal.Lambda

class ProductsFragmentExtrasProducer2(private val extrasProducer: Function0<CreationExtras?>?, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : Lambda<CreationExtras>(0), Function0<CreationExtras> {

    /**
     * A non-null result from extrasProducer wins. Otherwise the owner's default extras are used,
     * and an owner without defaults gets CreationExtras.Empty, never null.
     */
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        if (extras != null) {
            return extras
        }
        // Forces the Lazy, which may create the owner now if nothing has read it yet.
        val owner = ownerDelegate.value
        val factory = owner as? HasDefaultViewModelProviderFactory
        return factory?.defaultViewModelCreationExtras ?: CreationExtras.Empty
    }
}
