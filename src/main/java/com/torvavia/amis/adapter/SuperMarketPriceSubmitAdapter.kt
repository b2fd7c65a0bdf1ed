/*
 * Shows submitted supermarket price entries as rows and asks for confirmation before reporting a
 * delete. Each bind reads six fields of the SuperMarketSubmitData at the row's position and
 * substitutes "N/A" for an empty supermarket or brand name. It then fills the holder's five text
 * views. Tapping the delete icon opens a MaterialDialog built on the supplied activity. Only its
 * positive button calls SuperMarketPriceAdapterListener.onSupermarketPriceDelete with the row
 * position, and removing the entry is left to that listener.
 */
package com.torvavia.amis.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.torvavia.amis.R
import com.torvavia.amis.model.SuperMarketSubmitData

class SuperMarketPriceSubmitAdapter(private val activity: Activity,
                                    private val coordinatorLayout: CoordinatorLayout,
                                    private val superMarketSubmitDataList: List<SuperMarketSubmitData>,
                                    private val superMarketPriceAdapterListener: SuperMarketPriceAdapterListener)
    : RecyclerView.Adapter<SuperMarketPriceSubmitAdapter.ViewHolder>() {

    interface SuperMarketPriceAdapterListener {
        fun onSupermarketPriceDelete(position: Int)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {

        val itemView = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.list_item_supermarket_submit, viewGroup, false)

        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val productName = superMarketSubmitDataList[position].productName
        val townName = superMarketSubmitDataList[position].townName
        val supermarketName = superMarketSubmitDataList[position].supermarketName
        val weight = superMarketSubmitDataList[position].weight
        val brandName = superMarketSubmitDataList[position].brandName
        val price = superMarketSubmitDataList[position].price

        // TextUtils.isEmpty is true for both null and "", so either case shows "N/A". A name made
        // only of spaces is not empty and is shown as it is.
        val modifiedSuperMarketName = if (TextUtils.isEmpty(supermarketName)) "N/A" else supermarketName

        val modifiedBrandName = if (TextUtils.isEmpty(brandName)) "N/A" else brandName

        viewHolder.tvProductName.text = productName
        // The two names are joined by a comma with no space, and townName gets no fallback. For
        // example, an empty supermarket name with town "Town" displays "N/A,Town".
        viewHolder.tvSupermarketAndTown.text = "$modifiedSuperMarketName,$townName"
        viewHolder.tvProductWeight.text = weight
        viewHolder.tvProductBrand.text = modifiedBrandName
        // price is shown through toString with no number or currency formatting.
        viewHolder.tvProductPrice.text = price.toString()

        viewHolder.mView.setOnClickListener { }

        viewHolder.imgDelete.setOnClickListener {
            // The listener is called only from onPositive, so the cancel button or dismissing the
            // dialog leaves the list unchanged. The dialog uses the adapter's activity rather than
            // the row view's context.
            MaterialDialog.Builder(activity)
                    .title(R.string.confirm_delete)
                    .content(R.string.confirm_delete_content)
                    .positiveText(R.string.hint_delete)
                    .negativeText(R.string.cancel)
                    .onPositive { dialog, which ->
                        superMarketPriceAdapterListener.onSupermarketPriceDelete(position)
                    }.show()
        }

    }

    override fun getItemCount(): Int {
        return superMarketSubmitDataList.size
    }

    /**
     * Each view is looked up once when the row is inflated, so rebinding a recycled row does not
     * search the layout again.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val imgDelete: ImageView = itemView.findViewById(R.id.imgDelete)
        val tvSupermarketAndTown: TextView = itemView.findViewById(R.id.tvSupermarketAndTown)
        internal val tvProductName: TextView = itemView.findViewById(R.id.tvProductName)
        val tvProductBrand: TextView = itemView.findViewById(R.id.tvProductBrand)
        val tvProductWeight: TextView = itemView.findViewById(R.id.tvProductWeight)
        val tvProductPrice: TextView = itemView.findViewById(R.id.tvProductPrice)

    }
}
