/*
 * Reads and writes retailUnitAmount of a MarketPriceData receiver through a Kotlin mutable
 * property reference; the amount is held as text, not a number.
 */
package com.torvavia.amis.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MarketPriceDataRetailUnitAmountField : MutablePropertyReference1Impl(MarketPriceData::class.java, "retailUnitAmount", "getRetailUnitAmount()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as MarketPriceData).retailUnitAmount

    /**
     * A numeric value fails the cast; pass a String or null.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MarketPriceData).retailUnitAmount = value as String?
    }
}
