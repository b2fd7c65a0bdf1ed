/*
 * Lists market price records queued for submission, showing each product's image, name and
 * category along with its wholesale price, retail price and wholesale volume. The listener is
 * passed in through the constructor as a non-null type, so calls on it need no null checks. A tap
 * on the delete icon reports the row position at once, without asking for confirmation. Taps on
 * the rest of the row do nothing. The adapter only reads productList, so removing an entry is left
 * to whoever implements the listener.
 */
package com.torvavia.amis.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.torvavia.amis.Constants
import com.torvavia.amis.R
import com.torvavia.amis.model.MarketPriceProductSubmit

class MarketPriceSubmitAdapter(
        private val context: Context,
        private val productList: List<MarketPriceProductSubmit>,
        private val marketPriceAdapterListener: MarketPriceAdapterListener
) : RecyclerView.Adapter<MarketPriceSubmitAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.list_item_market_submit, viewGroup, false)
        return ViewHolder(view)
    }

    /**
     * Each record needs product and marketPriceData to be set, and wholesalePrice, retailPrice and
     * wholesaleVol must be non-null. If any of them is missing, a !! throws while the row is being
     * bound.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val productName = productList[position].product!!.productName
        val productImage = productList[position].product!!.productImage
        val productCategory = productList[position].product!!.productCategory
        val wholesale = productList[position].marketPriceData!!.wholesalePrice!!
        val retail = productList[position].marketPriceData!!.retailPrice!!
        val wholesaleVolume = productList[position].marketPriceData!!.wholesaleVol!!

        // Null or empty image names become an empty string, so only the Constants.IMAGES_URL
        // prefix is requested rather than a URL ending in null.
        val productImageUrl = if (TextUtils.isEmpty(productImage)) "" else productImage
        // Shows the placeholder while loading, loads a tenth-size thumbnail first, and then
        // cross-fades to the center-cropped full image.
        Glide.with(context).load(Constants.IMAGES_URL + productImageUrl)
                .apply(RequestOptions()
                        .placeholder(R.drawable.ic_placeholder)
                        .centerCrop())
                .thumbnail(0.1f)
                .transition(DrawableTransitionOptions().crossFade())
                .into(viewHolder.imgProduct)
        viewHolder.tvProduct.text = productName
        viewHolder.tvProductCategory.text = productCategory
        // The three numbers are shown through plain toString, with no grouping or currency
        // formatting.
        viewHolder.tvProductWholesale.text = wholesale.toString()
        viewHolder.tvProductRetail.text = retail.toString()
        viewHolder.tvProductVolume.text = wholesaleVolume.toString()

        // Setting an empty listener still marks the row as clickable, but a tap does nothing.
        viewHolder.mView.setOnClickListener { }
        // Reports the position captured at this bind directly to the listener.
        viewHolder.imgDelete.setOnClickListener { marketPriceAdapterListener.onMarketPriceDelete(position) }
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    /**
     * mView and itemView refer to the same row view, so the lookups below could use either one.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val imgProduct: ImageView = itemView.findViewById(R.id.imgProduct)
        val imgDelete: ImageView
        val tvProduct: TextView
        val tvProductCategory: TextView
        val tvProductWholesale: TextView
        val tvProductRetail: TextView
        val tvProductVolume: TextView

        init {
            this.imgDelete = itemView.findViewById(R.id.imgDelete)
            tvProduct = itemView.findViewById(R.id.tvProductName)
            tvProductCategory = itemView.findViewById(R.id.tvProductCategory)
            tvProductWholesale = itemView.findViewById(R.id.tvProductWholesale)
            tvProductRetail = itemView.findViewById(R.id.tvProductRetail)
            tvProductVolume = itemView.findViewById(R.id.tvProductVolume)
        }
    }

    interface MarketPriceAdapterListener {
        fun onMarketPriceDelete(position: Int)
    }
}
