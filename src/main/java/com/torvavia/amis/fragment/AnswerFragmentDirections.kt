/*
 * Exposes the single action leading back to the question list as NavDirections without arguments.
 */
package com.torvavia.amis.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.torvavia.amis.R

class AnswerFragmentDirections private constructor() {
  companion object {
    fun navigateToQuestionFragment(): NavDirections = ActionOnlyNavDirections(R.id.navigate_to_QuestionFragment)
  }
}
