/*
 * Robolectric tests that sign in, open one of the three listed questions from the bottom
 * navigation, answer it by its kind and check the body that reaches ApiServer under "answers".
 * openQuestion needs a signed-in MainActivity, and submitAndReturn needs an answer screen that
 * openQuestion returned. Both helpers poll with waitFor rather than assume a screen is ready. The
 * last test points Constants.BASE_URL at a port where nothing listens, so that three view model
 * requests each end in their own error.
 */
package com.torvavia.amis

import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.torvavia.amis.activity.MainActivity
import com.torvavia.amis.fragment.AnswerFragment
import com.torvavia.amis.fragment.QuestionsFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import com.torvavia.amis.io.Status
import com.torvavia.amis.io.viemodel.DataCaptureViewModel
import com.torvavia.amis.io.viemodel.QuestionsViewModel
import com.torvavia.amis.model.BorderPriceData
import com.torvavia.amis.model.MarketPriceParams
import java.net.ServerSocket
import org.robolectric.shadows.ShadowToast

/** Questions are listed and answered by their kind. */
class QuestionsTest : AppTest() {

    private fun openQuestion(main: MainActivity, question: String): View {
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.QuestionsFragment
        // Waits until exactly three rows are bound. The first() below throws
        // NoSuchElementException if no row's only text is the question.
        waitFor("the questions") { (shownFragment(main) as? QuestionsFragment)?.view?.findViewById<RecyclerView>(R.id.rv_questions)?.childCount == 3 }
        val list = shownFragment(main).requireView().findViewById<RecyclerView>(R.id.rv_questions)
        (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it) == listOf(question) }.performClick()
        waitFor("the answer screen") { shownFragment(main) is AnswerFragment }
        val answer = shownFragment(main).requireView()
        // Checks that the answer screen shows the question that was tapped, not some other row's.
        assertEquals(question, answer.findViewById<TextView>(R.id.tv_question).text.toString())
        return answer
    }

    private fun submitAndReturn(main: MainActivity, answer: View) {
        answer.findViewById<View>(R.id.btn_submit).performClick()
        waitFor("the questions again") { shownFragment(main) is QuestionsFragment }
        // The QuestionsFragment coming back and this toast together mark a successful submit.
        assertEquals(string(R.string.market_status_captured), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun choicesQuestionNeedsAnOptionAndPostsTheCheckedIds() {
        val main = signIn()
        val answer = openQuestion(main, "Which crops were scarce this week?")
        val choices = answer.findViewById<LinearLayout>(R.id.ll_choices)
        waitFor("the options") { choices.childCount == 3 }
        assertEquals(View.GONE, answer.findViewById<View>(R.id.txtInptAnswer).visibility)

        // With no box checked, the submit is refused with a toast instead of going back to the
        // list.
        answer.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals(string(R.string.err_answer_required), ShadowToast.getTextOfLatestToast())

        (choices.getChildAt(0) as CheckBox).isChecked = true
        (choices.getChildAt(2) as CheckBox).isChecked = true
        submitAndReturn(main, answer)
        val posted = ApiServer.received("answers").last()
        // The first and third boxes were checked, and they post as the ids "1, 3", joined with a
        // comma and a space. The question id and market id are sent next to the answer.
        assertEquals("1, 3", posted["answer"].asString)
        assertEquals(1, posted["question_id"].asInt)
        assertEquals(10, posted["market_id"].asInt)
    }

    @Test
    fun booleanQuestionOffersRadioButtons() {
        val main = signIn()
        val answer = openQuestion(main, "Is the market open today?")
        val choices = answer.findViewById<LinearLayout>(R.id.ll_choices)
        // A yes/no question gets one RadioGroup holding both options instead of a box per option,
        // and the text field stays hidden.
        waitFor("the options") { choices.childCount == 1 }
        val group = choices.getChildAt(0) as RadioGroup
        assertEquals(listOf("Yes", "No"), (0 until group.childCount).map { (group.getChildAt(it) as RadioButton).text.toString() })
        assertEquals(View.GONE, answer.findViewById<View>(R.id.txtInptAnswer).visibility)

        (group.getChildAt(1) as RadioButton).isChecked = true
        submitAndReturn(main, answer)
        // Checking "No" posts "5", the option's id, rather than its label.
        assertEquals("5", ApiServer.received("answers").last()["answer"].asString)
    }

    @Test
    fun textQuestionNeedsAnAnswer() {
        val main = signIn()
        val answer = openQuestion(main, "Describe any price changes")
        val field = answer.findViewById<TextInputEditText>(R.id.tv_answer)

        // Whitespace alone counts as no answer, so the error lands on the TextInputLayout.
        field.setText("   ")
        answer.findViewById<View>(R.id.btn_submit).performClick()
        assertEquals(string(R.string.error_field_required), answer.findViewById<TextInputLayout>(R.id.txtInptAnswer).error)

        field.setText("Beans rose by a tenth")
        submitAndReturn(main, answer)
        assertEquals("Beans rose by a tenth", ApiServer.received("answers").last()["answer"].asString)
    }

    @Test
    fun requestsThatGetNoReplyEndInTheirError() {
        // The network is up but the server refuses the connection.
        Constants.BASE_URL = "http://127.0.0.1:" + ServerSocket(0).use { it.localPort } + "/"
        // ServerSocket(0) takes a free port from the system, and use closes the socket again at
        // once. Each request below is paired with the string resource it should end in.
        for ((request, error) in listOf(
            QuestionsViewModel(RuntimeEnvironment.getApplication()).getQuestions() to R.string.err_questions,
            DataCaptureViewModel().postMarketPrices(listOf(MarketPriceParams())) to R.string.err_uploading_data,
            DataCaptureViewModel().postBorderPrices(listOf(BorderPriceData())) to R.string.err_uploading_data
        )) {
            // The empty observer keeps the LiveData active while the test waits for its value.
            request.observeForever {}
            waitFor("the error") { request.value?.status == Status.ERROR }
            // msg holds the resource id, not the resolved text.
            assertEquals(error, request.value!!.msg)
        }
    }
}
