/*
 * Property reference for Product.productKinyarwanda; get and set cast the receiver to Product, and
 * set accepts a String or null.
 */
package com.torvavia.amis.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ProductKinyarwandaProperty : MutablePropertyReference1Impl(Product::class.java, "productKinyarwanda", "getProductKinyarwanda()Ljava/lang/String;", 0) {
    override operator fun get(receiver: Any?): Any? = (receiver as Product).productKinyarwanda
    override operator fun set(receiver: Any?, value: Any?) { (receiver as Product).productKinyarwanda = value as String? }
}
