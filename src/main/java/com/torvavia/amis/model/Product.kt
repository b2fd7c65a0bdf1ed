/*
 * Defines a product record that Realm can store, as a RealmObject, and that Gson fills from JSON
 * by the key named in each SerializedName. Every property carries Expose, so a Gson set to skip
 * unexposed fields still maps them all. The two secondary constructors set only the core fields
 * and leave the rest at their defaults, and toString yields the name for display.
 */
package com.torvavia.amis.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

/**
 * The empty primary constructor lets Realm and Gson create an instance before its properties are
 * set, and both secondary constructors delegate to it.
 */
open class Product() : RealmObject {

    /*
    The annotation by SerializedName gives the JSON field name of each property
     */

    @SerializedName("product_id")
    @Expose
    @JvmField
    var productId: Int? = null

    @SerializedName("product_name")
    @Expose
    @JvmField
    var productName: String? = null

    @SerializedName("product_image")
    @Expose
    @JvmField
    var productImage: String? = null

    @SerializedName("product_category")
    @Expose
    @JvmField
    var productCategory: String? = null

    /**
     * From here on only productFrench has JvmField, so Java code reaches the other properties
     * through getters and setters.
     */
    @SerializedName("unit_label")
    @Expose
    var unitLabel: String? = null

    @SerializedName("unit_of_measure")
    @Expose
    var unitOfMeasure: String? = null

    /**
     * Non-null with a 0f default, so a product built without a price reads as 0 rather than null.
     */
    @SerializedName("product_price")
    @Expose
    var productPrice = 0f

    @SerializedName("product_volume")
    @Expose
    var productVolume: ProductVolume? = null

    /**
     * Stays null, not an empty list, until JSON or code supplies one.
     */
    @SerializedName("brands")
    @Expose
    var brands: RealmList<Brand>? = null

    @SerializedName("class_flag")
    @Expose
    var classFlag: String? = null

    @SerializedName("class_label")
    @Expose
    var classLabel: String? = null

    @SerializedName("sex_flag")
    @Expose
    var sexFlag: String? = null

    @SerializedName("age_flag")
    @Expose
    var ageFlag: String? = null

    @SerializedName("size_flag")
    @Expose
    var sizeFlag: String? = null

    @SerializedName("grade_flag")
    @Expose
    var gradeFlag: String? = null

    @SerializedName("product_swahili")
    @Expose
    var productSwahili: String? = null

    @SerializedName("product_french")
    @Expose
    @JvmField
    var productFrench: String? = null

    @SerializedName("product_kinyarwanda")
    @Expose
    var productKinyarwanda: String? = null

    /**
     * Sets the seven core fields, while productVolume, brands, the flag and label fields and the
     * translated names stay null.
     */
    constructor(
        productId: Int?,
        productName: String?,
        productImage: String?,
        productCategory: String?,
        unitLabel: String?,
        unitOfMeasure: String?,
        productPrice: Float
    ) : this() {

        this.productId = productId
        this.productName = productName
        this.productImage = productImage
        this.productCategory = productCategory
        this.unitLabel = unitLabel
        this.unitOfMeasure = unitOfMeasure
        this.productPrice = productPrice
    }

    /**
     * Same as the constructor above, plus productVolume.
     */
    constructor(
        productId: Int?,
        productName: String?,
        productImage: String?,
        productCategory: String?,
        unitLabel: String?,
        unitOfMeasure: String?,
        productPrice: Float,
        productVolume: ProductVolume?

    ) : this() {

        this.productId = productId
        this.productName = productName
        this.productImage = productImage
        this.productCategory = productCategory
        this.unitLabel = unitLabel
        this.unitOfMeasure = unitOfMeasure
        this.productPrice = productPrice
        this.productVolume = productVolume

    }

    /*
    Returns the product name instead of the default object description
     */

    override fun toString(): String {
        // Empty when productName is null, as it is after the no-argument constructor or when the
        // JSON has no product_name.
        return productName.orEmpty()
    }
}
