/*
 * Property reference for Product.brands whose get and set cast the receiver to Product and read or
 * replace its RealmList.
 */
package com.torvavia.amis.model

import io.realm.kotlin.types.RealmList

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object BrandsProperty : MutablePropertyReference1Impl(Product::class.java, "brands", "getBrands()Lio/realm/kotlin/types/RealmList;", 0) {
    override operator fun get(receiver: Any?): Any? = (receiver as Product).brands
    /**
     * Only the RealmList type is checked at runtime, not the element type, so the warning is
     * suppressed.
     */
    @Suppress("UNCHECKED_CAST")
    override operator fun set(receiver: Any?, value: Any?) { (receiver as Product).brands = value as RealmList<Brand>? }
}
