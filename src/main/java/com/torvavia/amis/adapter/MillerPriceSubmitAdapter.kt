/*
 * Lists miller price records queued for submission as text only, with no image. Each row shows the
 * product name, the miller and town on one line, and the weight, brand and price. An empty miller
 * or brand name is shown as N/A. The delete icon reports the row position straight to the listener
 * given in the constructor, without confirmation, and taps elsewhere on the row do nothing.
 */
package com.torvavia.amis.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torvavia.amis.R
import com.torvavia.amis.model.MillerSubmitData

class MillerPriceSubmitAdapter(private val millerSubmitDataList: List<MillerSubmitData>,
                               private val millerPriceAdapterListener: MillerPriceAdapterListener)
    : RecyclerView.Adapter<MillerPriceSubmitAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.list_item_miller_submit, viewGroup, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val productName = millerSubmitDataList[position].productName
        val townName = millerSubmitDataList[position].townName
        // millerName and brandName are var locals so a placeholder can replace them for display
        // without changing the record.
        var millerName = millerSubmitDataList[position].millerName
        val weight = millerSubmitDataList[position].weight
        var brandName = millerSubmitDataList[position].brandName
        val price = millerSubmitDataList[position].price

        // TextUtils.isEmpty treats null and empty the same way, so a record with no miller name
        // shows N/A.
        if (TextUtils.isEmpty(millerName)) {
            millerName = "N/A"
        }
        if (TextUtils.isEmpty(brandName)) {
            brandName = "N/A"
        }
        viewHolder.tvProductName.text = productName
        // Joined with a comma and no space. For example, an empty miller name and the town Central
        // give N/A,Central.
        viewHolder.tvMillerAndTown.text = "$millerName,$townName"
        viewHolder.tvProductWeight.text = weight
        viewHolder.tvProductBrand.text = brandName
        // The price is converted with plain toString, without number formatting.
        viewHolder.tvProductPrice.text = price.toString()

        // An empty listener makes the row clickable while doing nothing on tap.
        viewHolder.mView.setOnClickListener { }
        // Passes the position captured at this bind to the listener, with no confirmation step.
        viewHolder.imgDelete.setOnClickListener {
            millerPriceAdapterListener.onMillerPriceDelete(position)
        }
    }

    override fun getItemCount(): Int {
        return millerSubmitDataList.size
    }

    /**
     * Looks up the row's views once, so rebinding only sets text and listeners.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val imgDelete: ImageView
        val tvMillerAndTown: TextView
        internal val tvProductName: TextView
        val tvProductBrand: TextView
        val tvProductWeight: TextView
        val tvProductPrice: TextView

        init {
            imgDelete = itemView.findViewById(R.id.imgDelete)
            tvMillerAndTown = itemView.findViewById(R.id.tvMillerAndTown)
            tvProductName = itemView.findViewById(R.id.tvProductName)
            tvProductBrand = itemView.findViewById(R.id.tvProductBrand)
            tvProductWeight = itemView.findViewById(R.id.tvProductWeight)
            tvProductPrice = itemView.findViewById(R.id.tvProductPrice)
        }
    }

    interface MillerPriceAdapterListener {
        fun onMillerPriceDelete(position: Int)
    }
}
