/*
 * Reads and writes the nullable grade property of a MarketPriceData receiver through a Kotlin
 * mutable property reference.
 */
package com.torvavia.amis.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object MarketPriceDataGradeField : MutablePropertyReference1Impl(MarketPriceData::class.java, "grade", "getGrade()Ljava/lang/Integer;", 0) {
    override fun get(receiver: Any?): Any? = (receiver as MarketPriceData).grade

    /**
     * Null clears grade; a non-Int value fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as MarketPriceData).grade = value as Int?
    }
}
