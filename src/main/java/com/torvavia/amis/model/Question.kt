package com.torvavia.amis.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Flags are strings: choiceFlag "1" with boolFlag "0" is a choices question, "1" and "1" a boolean
 * one, anything else a text question.
 */
data class Question(
    @SerializedName("id")
    var id: Int,
    @SerializedName("question")
    var question: String?,
    @SerializedName("choice_flag")
    var choiceFlag: String?,
    @SerializedName("bool_flag")
    var boolFlag: String?
) : Serializable
