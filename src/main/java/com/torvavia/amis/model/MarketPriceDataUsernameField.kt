/*
 * Reads and writes the nullable username of a MarketPriceData receiver through a Kotlin mutable
 * property reference; null clears it.
 */
package com.torvavia.amis.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MarketPriceDataUsernameField : MutablePropertyReference1Impl(MarketPriceData::class.java, "username", "getUsername()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as MarketPriceData).username

    override fun set(receiver: Any?, value: Any?) {
        (receiver as MarketPriceData).username = value as String?
    }
}
