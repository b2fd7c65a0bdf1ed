/*
 * Property reference for Product.productFrench; get and set cast the receiver to Product, and set
 * accepts a String or null.
 */
package com.torvavia.amis.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ProductFrenchProperty : MutablePropertyReference1Impl(Product::class.java, "productFrench", "getProductFrench()Ljava/lang/String;", 0) {
    override operator fun get(receiver: Any?): Any? = (receiver as Product).productFrench
    override operator fun set(receiver: Any?, value: Any?) { (receiver as Product).productFrench = value as String? }
}
