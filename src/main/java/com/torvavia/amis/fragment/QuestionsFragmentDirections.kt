/*
 * Packs a Question into the navigation action that leads to the answer screen. The outer class
 * cannot be built, so callers use the companion factory. Its NavDirections pairs the action id
 * with a Bundle that stores the question under the key "question".
 */
package com.torvavia.amis.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.torvavia.amis.R
import com.torvavia.amis.model.Question
import java.io.Serializable

class QuestionsFragmentDirections private constructor() {
    private data class NavigateToAnswerFragment(val question: Question) : NavDirections {
        override fun getActionId() = R.id.navigate_to_AnswerFragment
        override fun getArguments(): Bundle {
                val bundle = Bundle()
                // Parcelable is tested first, so a Question that implements both interfaces is
                // stored as Parcelable; if it implements neither, getArguments throws.
                if(Parcelable::class.java.isAssignableFrom(Question::class.java)) {
                    bundle.putParcelable("question", this.question as Parcelable)
                } else if(Serializable::class.java.isAssignableFrom(Question::class.java)) {
                    bundle.putSerializable("question", this.question as Serializable)
                } else {
                    throw UnsupportedOperationException(Question::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                return bundle
            }

    }

    companion object {
        fun navigateToAnswerFragment(question: Question): NavDirections = NavigateToAnswerFragment(question)
    }
}
