/*
 * Carries one classification that Gson maps from JSON, tied to a product by a string product_id;
 * its string form is the classification text alone.
 */
package com.torvavia.amis.model

import com.google.gson.annotations.SerializedName

data class Classification(
    @SerializedName("classification")
    var classification: String,
    @SerializedName("id")
    var id: Int,
    @SerializedName("product_id")
    var productId: String
) {
    override fun toString(): String {
        return classification
    }
}
