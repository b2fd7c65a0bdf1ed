/*
 * Property reference for Product.classFlag; get and set cast the receiver to Product, and set
 * accepts a String or null.
 */
package com.torvavia.amis.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object ClassFlagProperty : MutablePropertyReference1Impl(Product::class.java, "classFlag", "getClassFlag()Ljava/lang/String;", 0) {
    override operator fun get(receiver: Any?): Any? = (receiver as Product).classFlag
    override operator fun set(receiver: Any?, value: Any?) { (receiver as Product).classFlag = value as String? }
}
