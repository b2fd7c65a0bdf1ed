/*
 * Reads and writes the nullable wholesaleVol of a MarketPriceData receiver through a Kotlin
 * mutable property reference.
 */
package com.torvavia.amis.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MarketPriceDataWholesaleVolField : MutablePropertyReference1Impl(MarketPriceData::class.java, "wholesaleVol", "getWholesaleVol()Ljava/lang/Float;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as MarketPriceData).wholesaleVol

    /**
     * Only a Float or null passes, so a Double such as 2.0 fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MarketPriceData).wholesaleVol = value as Float?
    }
}
