/*
 * Stores a product together with its market price data as a Realm object, where both references
 * may be null.
 */
package com.torvavia.amis.model

import io.realm.kotlin.types.RealmObject

open class MarketPriceProductSubmit: RealmObject {
    constructor()
    constructor(product: Product?, marketPriceData: MarketPriceData?){
        this.product = product
        this.marketPriceData = marketPriceData
    }
    var product: Product? = null
    var marketPriceData: MarketPriceData? = null
}
