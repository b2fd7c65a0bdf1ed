/*
 * Reads and writes the nullable sex text of a MarketPriceData receiver through a Kotlin mutable
 * property reference; null clears it.
 */
package com.torvavia.amis.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MarketPriceDataSexField : MutablePropertyReference1Impl(MarketPriceData::class.java, "sex", "getSex()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as MarketPriceData).sex

    override fun set(receiver: Any?, value: Any?) {
        (receiver as MarketPriceData).sex = value as String?
    }
}
