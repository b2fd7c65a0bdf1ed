/*
 * Holds one price for a town, miller, product, weight and brand, read from JSON by Gson and
 * storable through Realm as a RealmObject.
 */
package com.torvavia.amis.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject

/**
 * Every property has a default, so the class gets the no-argument constructor that Realm and Gson
 * use.
 */
class MillerPriceResponseData: RealmObject{
    @SerializedName(value = "town_id") @Expose
    var townId:Int=0
    @SerializedName(value = "miller_id") @Expose
    var millerId:Int=0
    @SerializedName(value = "product_id") @Expose
    var productId:Int=0
    @SerializedName(value = "weight_id") @Expose
    var weightId:Int=0
    @SerializedName(value = "price") @Expose
    var price:Float=0.0f
    @SerializedName(value = "brand_id") @Expose
    var brandId:Int=0
    /**
     * Date and timestamp strings are kept unparsed, and stay null when the JSON leaves them out.
     */
    @SerializedName(value = "date") @Expose
    var date:String?=null
    @SerializedName(value = "updated_at") @Expose
    var updatedAt:String?=null
    @SerializedName(value = "created_at") @Expose
    var createdAt:String?=null
    @SerializedName(value = "id") @Expose
    var id:Int=0
}
