/*
 * Reads and writes the non-null product_id of a MarketPriceData receiver through a Kotlin mutable
 * property reference.
 */
package com.torvavia.amis.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MarketPriceDataProductIdField : MutablePropertyReference1Impl(MarketPriceData::class.java, "product_id", "getProduct_id()I", 0) {
    override fun get(receiver: Any?): Any? = (receiver as MarketPriceData).product_id

    /**
     * Any Number is accepted and truncated by toInt, so 3.9 stores 3; null fails.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MarketPriceData).product_id = (value as Number).toInt()
    }
}
