/*
 * Gson reply of a price upload; message starts empty if absent.
 */
package com.torvavia.amis.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class MillerPriceResponse {
    @SerializedName("message")
    @Expose
    var message: String = ""
}
