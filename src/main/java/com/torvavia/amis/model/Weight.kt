/*
 * Realm-stored record that Gson fills from the weight_id and weight_name keys, shown as its name.
 */
package com.torvavia.amis.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject

class Weight : RealmObject {
    @SerializedName("weight_id")
    @Expose
    var weightId: Int? = null

    @SerializedName("weight_name")
    @Expose
    var weightName: String? = null

    /**
     * Throws NullPointerException while weightName is still null.
     */
    override fun toString(): String {
        return weightName!!
    }
}
