/*
 * Holds one set of market price values as a Gson-mappable object, each property tied to a JSON key
 * by its SerializedName, with a toString that prints every property by name.
 */
package com.torvavia.amis.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The JSON key class is carried by classification, and snake_case keys such as retail_unit map to
 * camelCase properties, while market_id and product_id keep their underscores. The two ids are
 * non-null Ints defaulting to 0, so Gson always writes them; the nullable properties stay null
 * until set and, under Gson's default settings, are left out of the output. Expose only takes
 * effect when the Gson instance is built to exclude unannotated fields. lat and lon are held as
 * text, not numbers.
 */
open class MarketPriceParams(
    @SerializedName("market_id")
    @Expose
    var market_id: Int = 0,

    @SerializedName("product_id")
    @Expose
    var product_id: Int = 0,

    @SerializedName("wholesaleVol")
    @Expose
    var wholesaleVol: Float? = null,

    @SerializedName("retailPrice")
    @Expose
    var retailPrice: Float? = null,

    @SerializedName("wholesalePrice")
    @Expose
    var wholesalePrice: Float? = null,

    @SerializedName("username")
    @Expose
    var username: String? = null,

    @SerializedName("class")
    @Expose
    var classification: Int? = null,

    @SerializedName("age")
    @Expose
    var age: Int? = null,

    @SerializedName("sex")
    @Expose
    var sex: String? = null,

    @SerializedName("grade")
    @Expose
    var grade: Int? = null,

    @SerializedName("retail_unit")
    @Expose
    var retailUnit: String? = null,

    @SerializedName("retail_unit_amount")
    @Expose
    var retailUnitAmount: String? = null,

    @SerializedName("wholesale_unit")
    @Expose
    var wholesaleUnit: String? = null,

    @SerializedName("wholesale_unit_amount")
    @Expose
    var wholesaleUnitAmount: String? = null,

    @SerializedName("size")
    @Expose
    var size: String? = null,

    @SerializedName("source")
    @Expose
    var source: String? = null,

    @SerializedName("lat")
    @Expose
    var lat: String? = null,

    @SerializedName("lon")
    @Expose
    var lon: String? = null,

    @SerializedName("remarks")
    @Expose
    var remarks: String? = null

) {
    /**
     * Hand-written, so any new property must be added here too. The output includes username, lat,
     * lon and remarks.
     */
    override fun toString(): String =
        "MarketPriceParams(market_id=$market_id, product_id=$product_id, wholesaleVol=$wholesaleVol, " +
            "retailPrice=$retailPrice, wholesalePrice=$wholesalePrice, username=$username, " +
            "classification=$classification, age=$age, sex=$sex, grade=$grade, retailUnit=$retailUnit, " +
            "retailUnitAmount=$retailUnitAmount, wholesaleUnit=$wholesaleUnit, " +
            "wholesaleUnitAmount=$wholesaleUnitAmount, size=$size, source=$source, lat=$lat, lon=$lon, remarks=$remarks)"
}
