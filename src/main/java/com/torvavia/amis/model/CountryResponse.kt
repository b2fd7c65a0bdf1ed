/*
 * Holds one country record that Gson fills from snake_case JSON keys and Realm stores; each field
 * stays null when its key is absent.
 */
package com.torvavia.amis.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject

open class CountryResponse : RealmObject {
    @SerializedName("country_id")
    @Expose
    var countryId: Int? = null

    @SerializedName("country_abb")
    @Expose
    var countryAbb: String? = null

    @SerializedName("country_name")
    @Expose
    var countryName: String? = null

    @SerializedName("currency")
    @Expose
    var currency: String? = null

    @SerializedName("dollar_rate")
    @Expose
    var dollarRate: Float? = null

    // Shown by its name, e.g. in pickers
    override fun toString(): String {
        // Requires countryName to be set; otherwise the !! throws NullPointerException.
        return countryName!!
    }
}
