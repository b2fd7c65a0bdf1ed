/*
 * Property reference for Product.gradeFlag; get and set cast the receiver to Product, and set
 * accepts a String or null.
 */
package com.torvavia.amis.model

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object GradeFlagProperty : MutablePropertyReference1Impl(Product::class.java, "gradeFlag", "getGradeFlag()Ljava/lang/String;", 0) {
    override operator fun get(receiver: Any?): Any? = (receiver as Product).gradeFlag
    override operator fun set(receiver: Any?, value: Any?) { (receiver as Product).gradeFlag = value as String? }
}
