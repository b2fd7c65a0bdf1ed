/*
 * Property reference for Product.productVolume; get and set cast the receiver to Product, and set
 * accepts a ProductVolume or null.
 */
package com.torvavia.amis.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ProductVolumeProperty : MutablePropertyReference1Impl(Product::class.java, "productVolume", "getProductVolume()Lcom/torvavia/amis/model/ProductVolume;", 0) {
    override operator fun get(receiver: Any?): Any? = (receiver as Product).productVolume
    override operator fun set(receiver: Any?, value: Any?) { (receiver as Product).productVolume = value as ProductVolume? }
}
