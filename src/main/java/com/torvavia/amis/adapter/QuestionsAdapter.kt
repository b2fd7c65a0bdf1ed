/*
 * Shows questions as single lines of text and hands the tapped Question object to the
 * QuestionClickListener given in the constructor. The adapter only reads questionList and uses one
 * view type.
 */
package com.torvavia.amis.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torvavia.amis.R
import com.torvavia.amis.model.Question

class QuestionsAdapter(private val questionList: List<Question>,
                       private val listener: QuestionClickListener)
    : RecyclerView.Adapter<QuestionsAdapter.QuestionViewHolder>() {

    interface QuestionClickListener {
        fun onQuestionSelected(question: Question)
    }

    /**
     * Inflates each row with attachToRoot false, leaving RecyclerView to attach it.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_question, parent, false)
        return QuestionViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        val question = questionList[position]
        holder.tvQuestion.text = question.question

        // The handler captures the Question itself, so the listener gets the object rather than a
        // position.
        holder.itemView.setOnClickListener { listener.onQuestionSelected(question) }
    }

    override fun getItemCount(): Int {
        return questionList.size
    }

    /**
     * Holds the single text view, which is found once for each inflated row.
     */
    inner class QuestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvQuestion: TextView = itemView.findViewById(R.id.tv_question)
    }
}
