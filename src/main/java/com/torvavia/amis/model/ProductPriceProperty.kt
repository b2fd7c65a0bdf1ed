/*
 * Property reference for Product.productPrice, a Float, read and written through an untyped
 * Product receiver.
 */
package com.torvavia.amis.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ProductPriceProperty : MutablePropertyReference1Impl(Product::class.java, "productPrice", "getProductPrice()F", 0) {
    override operator fun get(receiver: Any?): Any? = (receiver as Product).productPrice
    /**
     * Any Number is converted, so Double 2.5 stores 2.5f and Int 3 stores 3.0f; null fails the
     * cast.
     */
    override operator fun set(receiver: Any?, value: Any?) { (receiver as Product).productPrice = (value as Number).toFloat() }
}
