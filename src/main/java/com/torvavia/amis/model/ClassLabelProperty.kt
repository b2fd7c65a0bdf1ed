/*
 * Property reference for Product.classLabel; get and set cast the receiver to Product, and set
 * accepts a String or null.
 */
package com.torvavia.amis.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ClassLabelProperty : MutablePropertyReference1Impl(Product::class.java, "classLabel", "getClassLabel()Ljava/lang/String;", 0) {
    override operator fun get(receiver: Any?): Any? = (receiver as Product).classLabel
    override operator fun set(receiver: Any?, value: Any?) { (receiver as Product).classLabel = value as String? }
}
