/*
 * Reads and writes the nullable source text of a MarketPriceData receiver through a Kotlin mutable
 * property reference; null clears it.
 */
package com.torvavia.amis.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MarketPriceDataSourceField : MutablePropertyReference1Impl(MarketPriceData::class.java, "source", "getSource()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as MarketPriceData).source

    override fun set(receiver: Any?, value: Any?) {
        (receiver as MarketPriceData).source = value as String?
    }
}
