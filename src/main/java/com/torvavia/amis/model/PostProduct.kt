/*
 * A Realm-persisted record of market and product IDs, wholesale and retail prices and a username,
 * with Gson names mapping each field to JSON keys.
 */
package com.torvavia.amis.model

import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject

class PostProduct: RealmObject {

    @SerializedName("market_id")
    var marketId:Int = 0

    @SerializedName("product_id")
    var productId:Int = 0

    /**
     * Gson reads and writes this property under the key "wholesaleVol", not under its property
     * name.
     */
    @SerializedName("wholesaleVol")
    var wholesaleId:Int = 0

    @SerializedName("retailPrice")
    var retailPrice:Int = 0

    @SerializedName("wholesalePrice")
    var wholesalePrice:Int = 0

    @SerializedName("username")
    var username:String? = null
}
