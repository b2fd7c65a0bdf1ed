/*
 * Property reference for Product.productId; set accepts only an Int or null, so a Long value fails
 * the cast.
 */
package com.torvavia.amis.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ProductIdProperty : MutablePropertyReference1Impl(Product::class.java, "productId", "getProductId()Ljava/lang/Integer;", 0) {
    override operator fun get(receiver: Any?): Any? = (receiver as Product).productId
    override operator fun set(receiver: Any?, value: Any?) { (receiver as Product).productId = value as Int? }
}
