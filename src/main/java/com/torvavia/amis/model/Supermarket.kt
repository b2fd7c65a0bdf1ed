/*
 * Realm-stored supermarket record; Gson maps its exposed id and name fields from JSON, and
 * toString returns the name.
 */
package com.torvavia.amis.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject

class Supermarket: RealmObject {
    @SerializedName("supermarket_id")
    @Expose
    var supermarketId: Int? = null

    @SerializedName("supermarket_name")
    @Expose
    var supermarketName: String? = null

    constructor()

    override fun toString(): String {
        // Throws NullPointerException when supermarketName is still null.
        return supermarketName!!
    }

}
