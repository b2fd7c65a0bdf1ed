/*
 * Renders a fixed list of TempQst entries as read-only question and answer rows in a RecyclerView.
 * onCreateViewHolder inflates one row layout and the holder looks up its three views once;
 * onBindViewHolder then copies the entry at the bound position into them. getItemCount ties the
 * row count to the list size, so the list passed to the constructor is the only data source.
 */
package com.torvavia.amis.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.torvavia.amis.R
import com.torvavia.amis.model.Question
import com.torvavia.amis.model.TempQst

class QuestionsConfirmAdapter(private val questionList: List<TempQst>) : RecyclerView.Adapter<QuestionsConfirmAdapter.QuestionConfirmViewHolder>() {

    interface QuestionClickListener {
        fun onQuestionSelected(question: Question)
    }

    inner class QuestionConfirmViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgDelete: ImageView = itemView.findViewById(R.id.imgDelete)
        var tvQuestion: TextView = itemView.findViewById(R.id.tv_question)
        var tvAnswer: TextView = itemView.findViewById(R.id.tv_answer)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionConfirmViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.list_item_market_status_submit, parent, false)
        return QuestionConfirmViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: QuestionConfirmViewHolder, position: Int) {
        val qst = questionList[position]

        // The delete icon is hidden on every bind, so a recycled row never shows it, whatever its
        // earlier state.
        holder.imgDelete.visibility=View.GONE
        // qst fills the question line and choice fills the answer line.
        holder.tvQuestion.text = qst.qst
        holder.tvAnswer.text = qst.choice

        holder.imgDelete.setOnClickListener {
            Toast.makeText(it.context,"Delete Functionality Coming Soon", Toast.LENGTH_SHORT).show()
        }
        holder.itemView.setOnClickListener {
            Toast.makeText(it.context, "Edit Functionality Coming Soon", Toast.LENGTH_SHORT).show()
        }
    }

    override fun getItemCount(): Int {
        return questionList.size
    }
}
