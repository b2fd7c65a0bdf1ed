/*
 * A Realm object that Gson can also serialize, so an answer kept in the store can be posted as it
 * stands under the three keys below.
 */
package com.torvavia.amis.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.RealmObject

/**
 * One answer of a trade point to a question, as posted to the answers call.
 */
class AnswerParam() : RealmObject {
    @SerializedName("market_id")
    @Expose
    var marketId: Int? = null

    @SerializedName("question_id")
    @Expose
    var questionId: Int? = null

    @SerializedName("answer")
    @Expose
    var answer: String? = null

    /**
     * Fills all three fields; Realm builds instances through the empty one.
     */
    constructor(marketId: Int?, questionId: Int?, answer: String?) : this() {
        this.marketId = marketId
        this.questionId = questionId
        this.answer = answer
    }
}
