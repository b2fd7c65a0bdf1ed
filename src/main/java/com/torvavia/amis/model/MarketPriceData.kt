/*
 * Holds one price report for a product at a market, as a Realm object stored on the device and as
 * a Gson-mapped record whose JSON keys come from the SerializedName annotations. The five
 * constructors that take arguments form a ladder: each takes the parameters of the one before it
 * plus one more group. Any field a constructor does not take keeps its default, which is 0 for the
 * two ids and null for the rest. The no-argument constructor leaves every field at those defaults.
 */
package com.torvavia.amis.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import io.realm.kotlin.types.RealmObject

open class MarketPriceData : RealmObject {
    /**
     * Only properties marked Expose are read or written when the Gson instance is built with
     * excludeFieldsWithoutExposeAnnotation; otherwise the annotation changes nothing. Both ids are
     * non-null Ints, so a report without an id holds 0 rather than null.
     */
    @Expose
    @SerializedName("market_id")
    var market_id: Int = 0
    @Expose
    @SerializedName("product_id")
    var product_id: Int = 0
    /**
     * Volume and both prices are nullable, so a report may carry any subset of them. A missing or
     * null JSON value leaves the property null.
     */
    @Expose
    @SerializedName("wholesaleVol")
    var wholesaleVol: Float? = null
    @Expose
    @SerializedName("retailPrice")
    var retailPrice: Float? = null
    @Expose
    @SerializedName("wholesalePrice")
    var wholesalePrice: Float? = null
    @Expose
    @SerializedName("username")
    var username: String? = null

    /**
     * The JSON key is class, a reserved word in Kotlin, so the property has another name and the
     * annotation maps it back to that key.
     */
    @Expose
    @SerializedName("class")
    var classification: Int? = null
    @Expose
    @SerializedName("age")
    var age: Int? = null
    @Expose
    @SerializedName("sex")
    var sex: String? = null
    @Expose
    @SerializedName("grade")
    var grade: Int? = null

    /**
     * Unit names and unit amounts are kept as strings, so a caller must parse them before doing
     * any arithmetic with the prices.
     */
    @Expose
    @SerializedName("retail_unit")
    var retailUnit: String? = null
    @Expose
    @SerializedName("retail_unit_amount")
    var retailUnitAmount: String? = null
    @Expose
    @SerializedName("wholesale_unit")
    var wholesaleUnit: String? = null
    @Expose
    @SerializedName("wholesale_unit_amount")
    var wholesaleUnitAmount: String? = null
    @Expose
    @SerializedName("size")
    var size: String? = null

    /**
     * Only the sixteen- and seventeen-parameter constructors set this; the shorter ones leave it
     * null.
     */
    @Expose
    @SerializedName("source")
    var source: String? = null

    /**
     * Only the seventeen-parameter constructor sets this; every other constructor leaves it null
     * unless it is assigned afterwards.
     */
    @Expose
    @SerializedName("remarks")
    var remarks: String? = null

    /**
     * Sets the ids, volume, prices and username; classification, age, sex, grade, size, units,
     * source and remarks stay null.
     */
    constructor(
        market_id: Int,
        product_id: Int,
        wholesaleVol: Float?,
        retailPrice: Float?,
        wholesalePrice: Float?,
        username: String?
    ) {
        this.market_id = market_id
        this.product_id = product_id
        this.wholesaleVol = wholesaleVol
        this.retailPrice = retailPrice
        this.wholesalePrice = wholesalePrice
        this.username = username
    }

    /**
     * Adds classification, age, sex and grade to the six-parameter form, while size, units, source
     * and remarks stay null.
     */
    constructor(
        market_id: Int,
        product_id: Int,
        wholesaleVol: Float?,
        retailPrice: Float?,
        wholesalePrice: Float?,
        username: String?,
        classification: Int?,
        age: Int?,
        sex: String?,
        grade: Int?,
    ) {
        this.market_id = market_id
        this.product_id = product_id
        this.wholesaleVol = wholesaleVol
        this.retailPrice = retailPrice
        this.wholesalePrice = wholesalePrice
        this.username = username

        this.classification = classification
        this.age = age
        this.sex = sex
        this.grade = grade
    }

    /**
     * Adds size and both unit pairs. Size comes before the unit parameters here although the
     * property is declared after them, so positional callers must follow this order.
     */
    constructor(
        market_id: Int,
        product_id: Int,
        wholesaleVol: Float?,
        retailPrice: Float?,
        wholesalePrice: Float?,
        username: String?,
        classification: Int?,
        age: Int?,
        sex: String?,
        grade: Int?,
        size: String?,
        retailUnit: String?,
        retailUnitAmount: String?,
        wholesaleUnit: String?,
        wholesaleUnitAmount: String?,
    ) {
        this.market_id = market_id
        this.product_id = product_id
        this.wholesaleVol = wholesaleVol
        this.retailPrice = retailPrice
        this.wholesalePrice = wholesalePrice
        this.username = username

        this.classification = classification
        this.age = age
        this.sex = sex
        this.grade = grade
        this.size = size
        this.retailUnit = retailUnit
        this.retailUnitAmount = retailUnitAmount
        this.wholesaleUnit = wholesaleUnit
        this.wholesaleUnitAmount = wholesaleUnitAmount
    }

    /**
     * Takes the same arguments as the fifteen-parameter form plus source, leaving only remarks
     * null.
     */
    constructor(
        market_id: Int,
        product_id: Int,
        wholesaleVol: Float?,
        retailPrice: Float?,
        wholesalePrice: Float?,
        username: String?,
        classification: Int?,
        age: Int?,
        sex: String?,
        grade: Int?,
        size: String?,
        retailUnit: String?,
        retailUnitAmount: String?,
        wholesaleUnit: String?,
        wholesaleUnitAmount: String?,
        source: String?
    ) {
        this.market_id = market_id
        this.product_id = product_id
        this.wholesaleVol = wholesaleVol
        this.retailPrice = retailPrice
        this.wholesalePrice = wholesalePrice
        this.username = username

        this.classification = classification
        this.age = age
        this.sex = sex
        this.grade = grade
        this.size = size
        this.retailUnit = retailUnit
        this.retailUnitAmount = retailUnitAmount
        this.wholesaleUnit = wholesaleUnit
        this.wholesaleUnitAmount = wholesaleUnitAmount
        this.source = source
    }

    /**
     * Sets every property of the class.
     */
    constructor(
        market_id: Int,
        product_id: Int,
        wholesaleVol: Float?,
        retailPrice: Float?,
        wholesalePrice: Float?,
        username: String?,
        classification: Int?,
        age: Int?,
        sex: String?,
        grade: Int?,
        size: String?,
        retailUnit: String?,
        retailUnitAmount: String?,
        wholesaleUnit: String?,
        wholesaleUnitAmount: String?,
        source: String?,
        remarks: String?
    ) {
        this.market_id = market_id
        this.product_id = product_id
        this.wholesaleVol = wholesaleVol
        this.retailPrice = retailPrice
        this.wholesalePrice = wholesalePrice
        this.username = username

        this.classification = classification
        this.age = age
        this.sex = sex
        this.grade = grade
        this.size = size
        this.retailUnit = retailUnit
        this.retailUnitAmount = retailUnitAmount
        this.wholesaleUnit = wholesaleUnit
        this.wholesaleUnitAmount = wholesaleUnitAmount
        this.source = source
        this.remarks = remarks
    }

    /**
     * Realm Kotlin needs an empty constructor to build the objects it reads back. When Gson uses
     * this constructor, JSON keys that are absent keep the defaults declared above.
     */
    constructor()
}
