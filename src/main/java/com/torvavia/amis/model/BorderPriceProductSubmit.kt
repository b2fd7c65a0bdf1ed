/*
 * Realm-stored record pairing a product with its border price data, plus source and destination
 * ids.
 */
package com.torvavia.amis.model

import io.realm.kotlin.types.RealmObject

/**
 * Realm needs this empty primary constructor to create objects.
 */
class BorderPriceProductSubmit() : RealmObject {
    var product: Product? = null
    var data: BorderPriceData? = null
    var sourceId = 0
    var destId = 0

    /**
     * sourceId and destId stay 0 here.
     */
    constructor(product: Product?, data: BorderPriceData?) : this() {
        this.product = product
        this.data = data
    }

    constructor(product: Product?, data: BorderPriceData?, sourceId: Int, destId: Int) : this() {
        this.product = product
        this.data = data
        this.sourceId = sourceId
        this.destId = destId
    }
}
