/*
 * Reads and writes the nullable wholesaleUnit text of a MarketPriceData receiver through a Kotlin
 * mutable property reference.
 */
package com.torvavia.amis.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MarketPriceDataWholesaleUnitField : MutablePropertyReference1Impl(MarketPriceData::class.java, "wholesaleUnit", "getWholesaleUnit()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as MarketPriceData).wholesaleUnit

    /**
     * Null clears wholesaleUnit; non-String values fail the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MarketPriceData).wholesaleUnit = value as String?
    }
}
