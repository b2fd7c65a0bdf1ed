/*
 * Exposes Product.ageFlag as a mutable property reference: get and set cast the untyped receiver
 * to Product, then read or assign ageFlag.
 */
package com.torvavia.amis.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object AgeFlagProperty : MutablePropertyReference1Impl(Product::class.java, "ageFlag", "getAgeFlag()Ljava/lang/String;", 0) {
    override operator fun get(receiver: Any?): Any? = (receiver as Product).ageFlag
    override operator fun set(receiver: Any?, value: Any?) { (receiver as Product).ageFlag = value as String? }
}
