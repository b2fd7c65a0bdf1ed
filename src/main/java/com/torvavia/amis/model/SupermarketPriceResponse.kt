package com.torvavia.amis.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class SupermarketPriceResponse {
    @SerializedName("message")
    @Expose
    var message: String = ""
}
