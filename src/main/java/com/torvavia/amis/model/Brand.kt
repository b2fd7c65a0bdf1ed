/*
 * Holds a brand record that Realm can persist and Gson fills from the brand_id and brand_name JSON
 * keys, with the name as its string form.
 */
package com.torvavia.amis.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject

class Brand : RealmObject {
    @SerializedName("brand_id")
    @Expose
    var brandId: Int? = null

    @SerializedName("brand_name")
    @Expose
    var brandName: String? = null

    override fun toString(): String {
        return brandName!!
    }
}
