/*
 * Gson reply of the form-data call; every list starts empty, so a key the reply leaves out gives
 * an empty list rather than null.
 */
package com.torvavia.amis.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Towns with their supermarkets (or, from the miller call, their millers), products with their
 * brands, and the weights a price is given for.
 */
class SuperMarketResponse {
    @SerializedName("towns")
    @Expose
    var towns: List<Town> = emptyList()

    @SerializedName("products")
    @Expose
    var products: List<Product> = emptyList()

    @SerializedName("weights")
    @Expose
    var weights: List<Weight> = emptyList()
}
