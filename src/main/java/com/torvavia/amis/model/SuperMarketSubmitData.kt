/*
 * Stores one submitted price as a Realm object: the town, product and weight it refers to, the
 * price, and optionally a supermarket and a brand, each kept as an id plus a name. The four
 * filling constructors differ only in which optional pair they set. Any pair left out keeps its
 * defaults of 0 and null.
 */
package com.torvavia.amis.model

import io.realm.kotlin.types.RealmObject

class SuperMarketSubmitData : RealmObject {
    var townId = 0
    var townName: String? = null
    var productId = 0
    var productName: String? = null
    /**
     * Defaults to 0 when a constructor leaves out the supermarket. A stored 0 therefore also
     * stands for "no supermarket given".
     */
    var supermarketId = 0
    var supermarketName: String? = null
    var weightId = 0
    var weight: String? = null
    var price = 0f
    /**
     * Defaults to 0 when a constructor leaves out the brand, in the same way as supermarketId.
     */
    var brandId: Int = 0
    var brandName: String? = null


    /**
     * Realm needs a no-argument constructor to build objects it reads back from the database.
     */
    constructor()

    constructor(
        townId: Int,
        townName: String?,
        productId: Int,
        productName: String?,
        supermarketId: Int,
        supermarketName: String?,
        weightId: Int,
        weight: String?,
        price: Float,
        brandId: Int,
        brandName: String?
    ) {
        this.townId = townId
        this.townName = townName
        this.productId = productId
        this.productName = productName
        this.supermarketId = supermarketId
        this.supermarketName = supermarketName
        this.weightId = weightId
        this.weight = weight
        this.price = price
        this.brandId = brandId
        this.brandName = brandName
    }

    /**
     * Sets neither supermarket nor brand, so both ids stay 0 and both names stay null.
     */
    constructor(
        townId: Int,
        townName: String?,
        productId: Int,
        productName: String?,
        weightId: Int,
        weight: String?,
        price: Float
    ) {
        this.townId = townId
        this.townName = townName
        this.productId = productId
        this.productName = productName
        this.weightId = weightId
        this.weight = weight
        this.price = price
    }

    /**
     * Sets the supermarket pair only. brandId stays 0 and brandName stays null.
     */
    constructor(
        townId: Int,
        townName: String?,
        productId: Int,
        productName: String?,
        supermarketId: Int,
        supermarketName: String?,
        weightId: Int,
        weight: String?,
        price: Float
    ) {
        this.townId = townId
        this.townName = townName
        this.productId = productId
        this.productName = productName
        this.supermarketId = supermarketId
        this.supermarketName = supermarketName
        this.weightId = weightId
        this.weight = weight
        this.price = price
    }

    /**
     * Sets the brand pair only. supermarketId stays 0 and supermarketName stays null.
     */
    constructor(
        townId: Int,
        townName: String?,
        productId: Int,
        productName: String?,
        weightId: Int,
        weight: String?,
        price: Float,
        brandId: Int,
        brandName: String?
    ) {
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
