/*
 * One choice parsed by Gson; its answer text may be null.
 */
package com.torvavia.amis.model

import com.google.gson.annotations.SerializedName

data class Option(
    @SerializedName("id")
    var id: Int,
    @SerializedName("answer")
    var answer: String?
)
