/*
 * Gson fills id and name; being a data class, two grades are equal when both match.
 */
package com.torvavia.amis.model

import com.google.gson.annotations.SerializedName

data class Grade(
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String
) {
    /**
     * Shown by its name in the grade picker.
     */
    override fun toString(): String {
        return name
    }
}
