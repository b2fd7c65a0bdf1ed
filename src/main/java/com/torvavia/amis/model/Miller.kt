/*
 * Realm-stored miller record whose two nullable fields are read from and written to JSON keys
 * through Gson, shown as its name.
 */
package com.torvavia.amis.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject

class Miller: RealmObject {
    @Expose
    @SerializedName("miller_id")
    var millerId: Int? = null

    @Expose
    @SerializedName("miller_name")
    var millerName: String? = null

    /**
     * Requires millerName to be set; a null name makes this throw.
     */
    override fun toString(): String {
        return millerName!!
    }

}
