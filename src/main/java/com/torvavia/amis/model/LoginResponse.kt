/*
 * Gson reply of the login call; error starts empty, so it is never null when the reply leaves it
 * out.
 */
package com.torvavia.amis.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * message is "OK" for a valid login; otherwise error says why it was refused.
 */
class LoginResponse {
    @SerializedName("message")
    @Expose
    var message: String? = null

    @SerializedName("error")
    @Expose
    var error: String = ""
}
