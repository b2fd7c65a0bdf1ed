/*
 * Shows a list of questions loaded through QuestionsViewModel in a RecyclerView. The empQuestions
 * view switches between loading, empty, error and content states as results arrive. Tapping a
 * question navigates to the answer screen with that question as the argument.
 */
package com.torvavia.amis.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvavia.amis.activity.MainActivity
import com.torvavia.amis.adapter.QuestionsAdapter
import com.torvavia.amis.databinding.FragmentQuestionsBinding
import com.torvavia.amis.io.Status
import com.torvavia.amis.io.viemodel.QuestionsViewModel
import com.torvavia.amis.model.Question
import com.torvavia.amis.widget.MyDividerItemDecoration

class QuestionsFragment : Fragment(), QuestionsAdapter.QuestionClickListener {
    /**
     * Assigned in onCreateView, and every later method relies on it.
     */
    private lateinit var binding: FragmentQuestionsBinding
    private lateinit var viewModel: QuestionsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentQuestionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * This runs after the view exists, so the binding and viewLifecycleOwner are ready. The safe
     * call skips collapsing the app bar when appBarMain is null.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        MainActivity.appBarMain?.setExpanded(false)

        viewModel = ViewModelProvider(this).get(QuestionsViewModel::class.java)
        fetchQuestions()
    }

    /**
     * The observer is tied to the view lifecycle. The error view's retry calls this method again
     * and adds another observation.
     */
    private fun fetchQuestions() {
        viewModel.getQuestions().observe(viewLifecycleOwner, Observer { res ->
            when (res.status) {
                Status.LOADING -> binding.empQuestions.showLoading()
                Status.SUCCESS -> {
                    // A null or empty list shows the empty state and builds no adapter.
                    if (res.data == null || res.data.isEmpty()) {
                        binding.empQuestions.showEmpty()
                        return@Observer
                    }

                    // This fragment is passed in as the click listener, so taps reach
                    // onQuestionSelected.
                    val adapter = QuestionsAdapter(res.data, this)
                    binding.rvQuestions.layoutManager = LinearLayoutManager(context)
                    binding.rvQuestions.adapter = adapter
                    binding.rvQuestions.addItemDecoration(MyDividerItemDecoration(context, DividerItemDecoration.VERTICAL, 16))

                    binding.empQuestions.showContent()
                }
                // Clicking the error view retries the load.
                Status.ERROR -> binding.empQuestions.error().setOnClickListener { fetchQuestions() }.show()
                else -> {}
            }
        })

        // Loading shows at once, before the first result arrives.
        binding.empQuestions.showLoading()
    }

    override fun onQuestionSelected(question: Question) {
        findNavController().navigate(QuestionsFragmentDirections.navigateToAnswerFragment(question))
    }
}
