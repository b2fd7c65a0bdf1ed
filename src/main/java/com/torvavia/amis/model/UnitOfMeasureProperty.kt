/*
 * Property reference for Product.unitOfMeasure; get and set cast the receiver to Product, and set
 * accepts a String or null.
 */
package com.torvavia.amis.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object UnitOfMeasureProperty : MutablePropertyReference1Impl(Product::class.java, "unitOfMeasure", "getUnitOfMeasure()Ljava/lang/String;", 0) {
    override operator fun get(receiver: Any?): Any? = (receiver as Product).unitOfMeasure
    override operator fun set(receiver: Any?, value: Any?) { (receiver as Product).unitOfMeasure = value as String? }
}
