/*
 * Shows one question and collects its answer, either as free text or by picking from options
 * fetched for it, then posts that answer and returns to the question list screen.
 * onActivityCreated reads the question from the navigation arguments and picks the answer mode
 * from its choiceFlag and boolFlag. For choice modes it hides the text input and calls getChoices,
 * which builds check boxes or a radio group inside llChoices. The submit button sends each mode to
 * submitChoiceAnswer or submitTextAnswer, and both wrap a single AnswerParam in a list for
 * postAnswer, which observes the view model's result and drives the empty view.
 */
package com.torvavia.amis.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.torvavia.amis.Constants.QUESTION_TYPE_BOOLEAN
import com.torvavia.amis.Constants.QUESTION_TYPE_CHOICES
import com.torvavia.amis.Constants.QUESTION_TYPE_TEXT
import com.torvavia.amis.R
import com.torvavia.amis.databinding.FragmentNewQuestionBinding
import com.torvavia.amis.io.Status
import com.torvavia.amis.io.viemodel.QuestionsViewModel
import com.torvavia.amis.model.AnswerParam
import com.torvavia.amis.model.Option
import com.torvavia.amis.util.SharedPrefManager

class AnswerFragment : Fragment() {

    private lateinit var questionsViewModel : QuestionsViewModel

    private lateinit var binding : FragmentNewQuestionBinding
    private val args: AnswerFragmentArgs by navArgs()
    /**
     * Answer mode, overwritten in onActivityCreated with one of the QUESTION_TYPE constants before
     * the submit listener can read it.
     */
    private var questionOption =  "3"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNewQuestionBinding
            .inflate(inflater, container, false)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the view model and its pending results live only as long as
        // this screen.
        questionsViewModel = ViewModelProvider(this).get(QuestionsViewModel::class.java)
        binding.tvQuestion.text = args.question.question

        // Flags are compared as strings: choiceFlag "1" with boolFlag "0" is multiple choice, both
        // "1" is a boolean question, and any other pair, such as choiceFlag "0", falls back to
        // free text.
        if(args.question.choiceFlag == "1" && args.question.boolFlag == "0"){
            questionOption = QUESTION_TYPE_CHOICES

            binding.txtInptAnswer.visibility = View.GONE

            getChoices()
        }else if(args.question.choiceFlag == "1" && args.question.boolFlag == "1"){
            questionOption = QUESTION_TYPE_BOOLEAN

            binding.txtInptAnswer.visibility = View.GONE

            getChoices()
        }else{
            questionOption = QUESTION_TYPE_TEXT
        }

        // Read once here and captured by the listener, so every answer sent from this screen
        // carries this user's tradePointId.
        val user = SharedPrefManager.getInstance(requireActivity()).user

        binding.btnSubmit.setOnClickListener {

            // Choice and boolean questions share one path because both render their options as
            // tagged views in llChoices.
            if(questionOption == QUESTION_TYPE_CHOICES)
                submitChoiceAnswer(user.tradePointId)
            else if(questionOption == QUESTION_TYPE_BOOLEAN)
                submitChoiceAnswer(user.tradePointId)
            else if(questionOption == QUESTION_TYPE_TEXT)
                submitTextAnswer(user.tradePointId)
        }
    }

    /**
     * Scans llChoices for checked options, whether laid out as loose check boxes or inside one
     * radio group, and sends their ids as a single joined answer.
     */
    private fun submitChoiceAnswer(tradePointId : Int){
        val checkedOptions = arrayListOf<Option>()

        //collect the checked options of all check boxes and radio buttons
        for(i in 0 until binding.llChoices.childCount){
            val child = binding.llChoices.getChildAt(i)

            if (child is CheckBox) {

                if(child.isChecked) {

                    // The tag holds the Option set in getChoices; a view added without that tag
                    // would fail this cast.
                    checkedOptions.add(child.tag as Option)
                }
            }else if(child is RadioGroup){

                for (j in 0 until child.childCount) {
                    val radioButton = child.getChildAt(j)
                    if (radioButton is RadioButton) {
                        if(radioButton.isChecked) {
                            checkedOptions.add(radioButton.tag as Option)
                        }
                    }
                }
            }
        }

        // Nothing checked means nothing is posted; the user only sees a toast.
        if(checkedOptions.isEmpty()){
            Toast.makeText(context, R.string.err_answer_required, Toast.LENGTH_LONG).show()
        }else{

            var answerList = arrayListOf<AnswerParam>()

            //add all selected items ids to a list
            val answers = checkedOptions
                .map { c -> c.id.toString() }

            // create a comma separated string from the lists item
            val strAnswer = answers.joinToString { it }
            Log.d("Choice Answer: ",strAnswer)

            // All checked ids travel in one AnswerParam; with options 4 and 7 checked,
            // joinToString's default separator gives "4, 7", with a space after the comma.
            answerList.add(AnswerParam(tradePointId, args.question.id, strAnswer))
            postAnswer(answerList)
        }
    }

    /**
     * Sends the text field's content as the answer, refusing input that is blank after trimming;
     * the untrimmed text is what gets posted.
     */
    private fun submitTextAnswer(tradePointId : Int){
        val strAnswer = binding.tvAnswer.text.toString()
        //check if edittext is empty
        if (strAnswer.trim().isEmpty()) {
            binding.txtInptAnswer.error = getString(R.string.error_field_required)
            return
        } else {
            // Clears an error left by an earlier blank submit so it does not linger after valid
            // input.
            binding.txtInptAnswer.isErrorEnabled = false
        }

        var answerList = arrayListOf<AnswerParam>()
        Log.d("Text Answer: ",strAnswer)
        answerList.add(AnswerParam(tradePointId, args.question.id, strAnswer))
        postAnswer(answerList)
    }

    /**
     * Reacts to each status the returned LiveData emits: success shows a toast and leaves for the
     * question list, loading shows the spinner, and error offers a retry that repeats the post
     * with the same list.
     */
    private fun postAnswer(answerList : List<AnswerParam>){

        questionsViewModel.postAnswers(answerList).observe(viewLifecycleOwner){
                apiResponse ->
            when(apiResponse.status) {
                Status.SUCCESS -> {
                    Toast.makeText(context,R.string.market_status_captured,Toast.LENGTH_SHORT).show()

                    // Uses the raw action id, the same one AnswerFragmentDirections wraps.
                    findNavController().navigate(R.id.navigate_to_QuestionFragment)
                }
                Status.LOADING -> {
                    binding.emptyViewQuestion.showLoading()
                }
                Status.ERROR -> {
                    binding.emptyViewQuestion.error()
                        .setOnClickListener { postAnswer(answerList) }
                        .show()
                }
            }
        }
    }

    /**
     * Fetches this question's options and, on success, adds one check box per option for multiple
     * choice, or else one radio group so that only a single option can be picked.
     */
    private fun getChoices(){
        questionsViewModel.getOptions(args.question.id)
            .observe(viewLifecycleOwner){
                    apiResponse ->
                when(apiResponse.status) {
                    Status.SUCCESS -> {
                        val options = apiResponse.data

                        if(args.question.choiceFlag == "1" && args.question.boolFlag == "0"){
                            // A null data list adds no views, yet the content is still shown
                            // below.
                            options?.forEach {
                                val cb = CheckBox(context)
                                cb.setPadding(6,4,6,4)
                                cb.text = it.answer
                                // The Option itself rides on the tag so submitChoiceAnswer can
                                // recover its id.
                                cb.tag = it
                                binding.llChoices.addView(cb)
                            }
                        }else{
                            // Boolean questions land here, so their options become mutually
                            // exclusive radio buttons.
                            val rg = RadioGroup(context)

                            options?.forEach {
                                val rb = RadioButton(context)
                                rb.setPadding(6,2,6,2)
                                rb.text = it.answer
                                rb.tag = it
                                rg.addView(rb)
                            }
                            binding.llChoices.addView(rg)
                        }

                        binding.emptyViewQuestion.showContent()
                    }

                    Status.LOADING -> {
                        binding.emptyViewQuestion.loading()
                            .setLoadingTitle(R.string.fetching_data)
                            .show()
                    }
                    Status.ERROR -> {
                        // Retry calls getChoices again, which requests the options afresh.
                        binding.emptyViewQuestion.error()
                            .setErrorTitle(R.string.err_fetching_app_data)
                            .setOnClickListener { getChoices() }
                            .show()
                    }
                }
            }

    }

}
