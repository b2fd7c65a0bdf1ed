/*
 * Shows the stored temporary question answers for confirmation and posts them as answers for the
 * user's trade point. onActivityCreated loads the list once from QuestionsViewModel and the submit
 * button passes that same list to submitMarketStatus. That method builds one AnswerParam per
 * question and observes the post result, moving the empty view between loading, error with a retry
 * and empty once the post succeeds.
 */
package com.torvavia.amis.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.torvavia.amis.adapter.QuestionsConfirmAdapter
import com.torvavia.amis.databinding.FragmentMarketStatusSubmitBinding
import com.torvavia.amis.io.Status
import com.torvavia.amis.io.viemodel.QuestionsViewModel
import com.torvavia.amis.model.AnswerParam
import com.torvavia.amis.model.TempQst
import com.torvavia.amis.util.SharedPrefManager

import io.realm.kotlin.query.RealmResults

class MarketStatusSubmitFragment : Fragment() {
    private var param1: String? = null
    private var param2: String? = null
    private var _binding: FragmentMarketStatusSubmitBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private lateinit var viewModel: QuestionsViewModel

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = FragmentMarketStatusSubmitBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Scoped to this fragment, so the view model lasts across configuration changes but is not
        // shared with the activity.
        viewModel = ViewModelProvider(this)[QuestionsViewModel::class.java]

        binding.rvMarketStatusSubmit.layoutManager = LinearLayoutManager(context)

        val choiceList = viewModel.getAllTempQuestions()

        // Loading is shown and then replaced in the same call, because the results are already in
        // hand.
        binding.empMarketStatusSubmit.showLoading()

        // A null or empty result shows the empty state, but the submit button is still wired and
        // would send an empty answer list.
        if (choiceList != null && choiceList.isNotEmpty()) {
            val adapter = QuestionsConfirmAdapter(choiceList)

            binding.rvMarketStatusSubmit.adapter = adapter

            binding.empMarketStatusSubmit.showContent()
        } else {
            binding.empMarketStatusSubmit.showEmpty()
        }

        binding.btnSubmit.setOnClickListener {
            submitMarketStatus(choiceList)
        }
    }

    private fun submitMarketStatus(choiceList: RealmResults<TempQst>?) {
        // Every answer carries the trade point id of the user stored in shared preferences.
        val user = SharedPrefManager.getInstance(activity).user

        val answers = ArrayList<AnswerParam>()

        if (choiceList != null) {
            for (tempQst in choiceList) {
                // Example: two stored questions with ids 4 and 7 produce two AnswerParam entries,
                // each pairing the trade point id with one question id and its chosen answer.
                answers.add(AnswerParam(user.tradePointId, tempQst.id, tempQst.choice))
            }
        }

        // The observer is tied to the view lifecycle, so updates stop arriving after
        // onDestroyView.
        viewModel.postAnswers(answers).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.SUCCESS -> {
                    // On success the response data is shown as the toast text and the list area
                    // switches to its empty state.
                    Toast.makeText(context, resource.data, Toast.LENGTH_SHORT).show()
                    binding.empMarketStatusSubmit.showEmpty()
                }
                // Tapping the error view retries with the same list.
                Status.ERROR -> binding.empMarketStatusSubmit.error()
                    .setOnClickListener { submitMarketStatus(choiceList) }.show()
                Status.LOADING -> binding.empMarketStatusSubmit.showLoading()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment keeps no reference to a destroyed view.
        _binding = null
    }
}
