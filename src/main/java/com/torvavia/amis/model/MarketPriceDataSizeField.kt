/*
 * Reads and writes the nullable size text of a MarketPriceData receiver through a Kotlin mutable
 * property reference; null clears it.
 */
package com.torvavia.amis.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MarketPriceDataSizeField : MutablePropertyReference1Impl(MarketPriceData::class.java, "size", "getSize()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as MarketPriceData).size

    override fun set(receiver: Any?, value: Any?) {
        (receiver as MarketPriceData).size = value as String?
    }
}
