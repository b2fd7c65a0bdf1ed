/*
 * Property reference for Product.productName; get and set cast the receiver to Product, and set
 * accepts a String or null.
 */
package com.torvavia.amis.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ProductNameProperty : MutablePropertyReference1Impl(Product::class.java, "productName", "getProductName()Ljava/lang/String;", 0) {
    override operator fun get(receiver: Any?): Any? = (receiver as Product).productName
    override operator fun set(receiver: Any?, value: Any?) { (receiver as Product).productName = value as String? }
}
