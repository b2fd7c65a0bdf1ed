/*
 * Reads and writes the nullable remarks text of a MarketPriceData receiver through a Kotlin
 * mutable property reference.
 */
package com.torvavia.amis.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MarketPriceDataRemarksField : MutablePropertyReference1Impl(MarketPriceData::class.java, "remarks", "getRemarks()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as MarketPriceData).remarks

    /**
     * Null clears remarks; non-String values fail the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MarketPriceData).remarks = value as String?
    }
}
