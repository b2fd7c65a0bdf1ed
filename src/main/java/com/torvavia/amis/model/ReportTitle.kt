/*
 * Gson-mapped report title holding the JSON keys description, id, name and publish, all
 * non-nullable.
 */
package com.torvavia.amis.model

import com.google.gson.annotations.SerializedName

data class ReportTitle(
    @SerializedName("description")
    var description: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("publish")
    var publish: String
)
