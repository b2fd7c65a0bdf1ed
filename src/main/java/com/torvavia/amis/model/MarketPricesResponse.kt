/*
 * Gson model for a market prices reply that holds the price records under "Data" and an optional
 * "message".
 */
package com.torvavia.amis.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MarketPricesResponse {
    @SerializedName("Data")
    @Expose
    var data: List<MarketPriceData> = emptyList()

    @SerializedName("message")
    @Expose
    var message: String? = null
}
