/*
 * Reads and writes the nullable age property of a MarketPriceData receiver through a Kotlin
 * mutable property reference.
 */
package com.torvavia.amis.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MarketPriceDataAgeField : MutablePropertyReference1Impl(MarketPriceData::class.java, "age", "getAge()Ljava/lang/Integer;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as MarketPriceData).age

    /**
     * Null clears age; a Long or any other non-Int fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MarketPriceData).age = value as Int?
    }
}
