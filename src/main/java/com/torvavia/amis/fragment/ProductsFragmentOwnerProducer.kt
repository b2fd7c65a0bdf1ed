/*
 * Wraps the fragment as a zero-argument function; since a Fragment is a ViewModelStoreOwner, it
 * fits where an owner producer is wanted.
 */
package com.torvavia.amis.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * Returns the same captured fragment on every call and creates nothing.
 */
class ProductsFragmentOwnerProducer(private val fragment: Fragment) : Lambda<Fragment>(0), Function0<Fragment> {

    override fun invoke(): Fragment = fragment
}
