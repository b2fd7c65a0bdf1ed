/*
 * Holds one priced entry as a Realm object: a town, product, weight and price, plus an optional
 * miller and brand, each stored as an id and a name. Every secondary constructor first calls the
 * no-argument primary constructor and then assigns only the fields it takes.
 */
package com.torvavia.amis.model

import io.realm.kotlin.types.RealmObject

open class MillerSubmitData(): RealmObject{
    /**
     * Ids default to 0 and names to null, so a value that no constructor set reads as 0 or null.
     */
    var townId:Int=0
    var townName:String?=null
    var productId:Int=0
    var productName:String?=null
    var millerId:Int = 0
    var millerName:String?=null
    var weightId:Int=0
    var weight:String?=null
    /**
     * Price is a Float and starts at 0F until a constructor assigns it.
     */
    var price:Float = 0F
    var brandId:Int=0
    var brandName:String?=null

    /**
     * Sets all eleven fields, including both the miller and the brand.
     */
    constructor(townId: Int, townName: String?, productId: Int, productName: String?,
                millerId: Int, millerName: String?, weightId: Int, weight: String?,
                price: Float, brandId: Int, brandName: String?) : this() {
        this.townId = townId
        this.townName = townName
        this.productId = productId
        this.productName = productName
        this.millerId = millerId
        this.millerName = millerName
        this.weightId = weightId
        this.weight = weight
        this.price = price
        this.brandId = brandId
        this.brandName = brandName
    }

    /**
     * Leaves the miller and the brand unset, so millerId and brandId stay 0 and their names stay
     * null.
     */
    constructor(townId: Int,
                townName: String?,
                productId: Int,
                productName: String?,
                weightId: Int,
                weight: String?,
                price: Float): this() {
        this.townId = townId
        this.townName = townName
        this.productId = productId
        this.productName = productName
        this.weightId = weightId
        this.weight = weight
        this.price = price
    }

    /**
     * Sets the miller but not the brand. Kotlin picks between this and the next nine-argument
     * constructor by where the Float falls: ninth here, seventh there.
     */
    constructor(townId: Int,
                townName: String?,
                productId: Int,
                productName: String?,
                millerId: Int,
                millerName: String?,
                weightId: Int,
                weight: String?,
                price: Float): this() {
        this.townId = townId
        this.townName = townName
        this.productId = productId
        this.productName = productName
        this.millerId = millerId
        this.millerName = millerName
        this.weightId = weightId
        this.weight = weight
        this.price = price
    }

    /**
     * Sets the brand but not the miller, so millerId stays 0 and millerName stays null.
     */
    constructor(townId: Int,
                townName: String?,
                productId: Int,
                productName: String?,
                weightId: Int,
                weight: String?,
                price: Float,
                brandId: Int,
                brandName: String?): this() {
        this.townId = townId
        this.townName = townName
        this.productId = productId
        this.productName = productName
        this.weightId = weightId
        this.weight = weight
        this.price = price
        this.brandId = brandId
        this.brandName = brandName
    }
}
