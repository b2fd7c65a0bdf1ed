/*
 * Lists ReportsData items as title and description rows and passes delete taps back to the caller.
 * Each bind fills the row from the item at its position and wires the delete icon to
 * ReportsAdapterListener.onReportDelete with that position. The adapter never changes the list
 * itself, so removing an item and refreshing the view is up to the listener.
 */
package com.torvavia.amis.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torvavia.amis.R
import com.torvavia.amis.model.ReportsData

class ReportsAdapter(private val reportsDataList: List<ReportsData>, private val reportAdapterListener: ReportsAdapterListener) : RecyclerView.Adapter<ReportsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context).inflate(R.layout.list_item_report, viewGroup, false)
        return ViewHolder(itemView)
    }

    interface ReportsAdapterListener {
        fun onReportDelete(position: Int)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.tvReportTitle.text = reportsDataList[position].title
        viewHolder.tvReportDescription.text = reportsDataList[position].description

        viewHolder.mView.setOnClickListener {
        }

        viewHolder.imgDelete.setOnClickListener {
            // Reports the position given to this bind, which indexes reportsDataList.
            reportAdapterListener.onReportDelete(position)
        }
    }

    override fun getItemCount(): Int {
        return reportsDataList.size
    }

    /**
     * mView is the same view as itemView, and the three child views are looked up once per
     * inflated row.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val imgDelete: ImageView = itemView.findViewById(R.id.imgDelete)
        internal val tvReportTitle: TextView = itemView.findViewById(R.id.tvReportTitle)

        val tvReportDescription: TextView = itemView.findViewById(R.id.tvReportContent)
    }
}
