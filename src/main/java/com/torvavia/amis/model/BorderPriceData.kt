/*
 * Holds one trade-flow record, tying a market and product to a flow, source, destination and
 * volume; Gson maps it from snake_case JSON keys and Realm can store it.
 */
package com.torvavia.amis.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject

open class BorderPriceData() : RealmObject {
    @SerializedName("market_id")
    @Expose
    var marketId: Int = 0

    @SerializedName("product_id")
    @Expose
    var productId: Int = 0

    @SerializedName("flow")
    @Expose
    var flow: String? = null

    @SerializedName("source")
    @Expose
    var source: String? = null

    @SerializedName("destination")
    @Expose
    var destination: String? = null

    @SerializedName("volume")
    @Expose
    var volume: Float = 0f

    /**
     * Calls the empty primary constructor first, then copies every argument into its field, so
     * nullable text arguments stay null.
     */
    constructor(marketId: Int, productId: Int, flow: String?, source: String?, destination: String?, volume: Float) : this() {
        this.marketId = marketId
        this.productId = productId
        this.flow = flow
        this.source = source
        this.destination = destination
        this.volume = volume
    }

}
