/*
 * Reads and writes the non-null market_id of a MarketPriceData receiver through a Kotlin mutable
 * property reference.
 */
package com.torvavia.amis.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MarketPriceDataMarketIdField : MutablePropertyReference1Impl(MarketPriceData::class.java, "market_id", "getMarket_id()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as MarketPriceData).market_id

    /**
     * Any Number is accepted and truncated by toInt, so 3.9 stores 3; null fails.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MarketPriceData).market_id = (value as Number).toInt()
    }
}
