/*
 * Property reference for Product.unitLabel; get and set cast the receiver to Product, and set
 * accepts a String or null.
 */
package com.torvavia.amis.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object UnitLabelProperty : MutablePropertyReference1Impl(Product::class.java, "unitLabel", "getUnitLabel()Ljava/lang/String;", 0) {
    override operator fun get(receiver: Any?): Any? = (receiver as Product).unitLabel
    override operator fun set(receiver: Any?, value: Any?) { (receiver as Product).unitLabel = value as String? }
}
