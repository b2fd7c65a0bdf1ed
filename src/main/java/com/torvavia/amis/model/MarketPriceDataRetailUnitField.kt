/*
 * Reads and writes the nullable retailUnit text of a MarketPriceData receiver through a Kotlin
 * mutable property reference.
 */
package com.torvavia.amis.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MarketPriceDataRetailUnitField : MutablePropertyReference1Impl(MarketPriceData::class.java, "retailUnit", "getRetailUnit()Ljava/lang/String;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as MarketPriceData).retailUnit

    /**
     * Null clears retailUnit; non-String values fail the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MarketPriceData).retailUnit = value as String?
    }
}
