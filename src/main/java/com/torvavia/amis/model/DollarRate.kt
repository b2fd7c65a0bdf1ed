/*
 * Holds one rate record that Gson fills from the JSON keys country_id, rate and date, and that
 * Realm can store.
 */
package com.torvavia.amis.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject

open class DollarRate: RealmObject {
    @SerializedName("country_id")
    @Expose
    var countryId: Int? = null

    @SerializedName("rate")
    @Expose
    var rate: Float? = null

    /**
     * Kept as the received string, not as a date type.
     */
    @SerializedName("date")
    @Expose
    var date: String? = null
}
