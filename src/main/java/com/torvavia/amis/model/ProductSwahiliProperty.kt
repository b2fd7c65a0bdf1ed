/*
 * Property reference for Product.productSwahili; get and set cast the receiver to Product, and set
 * accepts a String or null.
 */
package com.torvavia.amis.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ProductSwahiliProperty : MutablePropertyReference1Impl(Product::class.java, "productSwahili", "getProductSwahili()Ljava/lang/String;", 0) {
    override operator fun get(receiver: Any?): Any? = (receiver as Product).productSwahili
    override operator fun set(receiver: Any?, value: Any?) { (receiver as Product).productSwahili = value as String? }
}
