/*
 * Property reference for Product.productImage; get and set cast the receiver to Product, and set
 * accepts a String or null.
 */
package com.torvavia.amis.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ProductImageProperty : MutablePropertyReference1Impl(Product::class.java, "productImage", "getProductImage()Ljava/lang/String;", 0) {
    override operator fun get(receiver: Any?): Any? = (receiver as Product).productImage
    override operator fun set(receiver: Any?, value: Any?) { (receiver as Product).productImage = value as String? }
}
