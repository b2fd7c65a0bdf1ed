/*
 * Reads and writes the nullable classification property of a MarketPriceData receiver through a
 * Kotlin mutable property reference.
 */
package com.torvavia.amis.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MarketPriceDataClassificationField : MutablePropertyReference1Impl(MarketPriceData::class.java, "classification", "getClassification()Ljava/lang/Integer;", 0) {
    /**
     * Any receiver that is not a MarketPriceData fails the cast.
     */
    override fun get(receiver: Any?): Any? = (receiver as MarketPriceData).classification

    override fun set(receiver: Any?, value: Any?) {
        (receiver as MarketPriceData).classification = value as Int?
    }
}
