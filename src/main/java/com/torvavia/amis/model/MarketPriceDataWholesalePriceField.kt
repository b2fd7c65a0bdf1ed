/*
 * Reads and writes the nullable wholesalePrice of a MarketPriceData receiver through a Kotlin
 * mutable property reference.
 */
package com.torvavia.amis.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MarketPriceDataWholesalePriceField : MutablePropertyReference1Impl(MarketPriceData::class.java, "wholesalePrice", "getWholesalePrice()Ljava/lang/Float;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as MarketPriceData).wholesalePrice

    /**
     * Only a Float or null passes, so a Double such as 1.5 fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MarketPriceData).wholesalePrice = value as Float?
    }
}
