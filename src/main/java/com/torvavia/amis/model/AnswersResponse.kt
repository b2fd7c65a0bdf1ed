/*
 * Holds a Gson-mapped response: a message plus a list of answers read from the "Data" key.
 */
package com.torvavia.amis.model

import com.google.gson.annotations.SerializedName

data class AnswersResponse(
    @SerializedName("Data")
    var `data`: List<Data>,
    @SerializedName("message")
    var message: String
) {
    /**
     * Each answer links its text to a question_id and market_id from the same JSON entry.
     */
    data class Data(
        @SerializedName("answer")
        var answer: String,
        @SerializedName("market_id")
        var marketId: Int,
        @SerializedName("question_id")
        var questionId: Int
    )
}
