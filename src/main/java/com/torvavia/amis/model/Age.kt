/*
 * Holds an age label and id mapped by Gson; toString returns only the label.
 */
package com.torvavia.amis.model

import com.google.gson.annotations.SerializedName

data class Age(
    @SerializedName("age")
    var age: String,
    @SerializedName("id")
    var id: Int
) {
    override fun toString(): String {
        return age
    }
}
