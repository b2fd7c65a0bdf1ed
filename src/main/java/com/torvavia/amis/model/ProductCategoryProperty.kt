/*
 * Property reference for Product.productCategory; get and set cast the receiver to Product, and
 * set accepts a String or null.
 */
package com.torvavia.amis.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ProductCategoryProperty : MutablePropertyReference1Impl(Product::class.java, "productCategory", "getProductCategory()Ljava/lang/String;", 0) {
    override operator fun get(receiver: Any?): Any? = (receiver as Product).productCategory
    override operator fun set(receiver: Any?, value: Any?) { (receiver as Product).productCategory = value as String? }
}
