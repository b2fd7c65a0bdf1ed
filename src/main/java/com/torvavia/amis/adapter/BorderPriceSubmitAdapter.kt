/*
 * Lists border price records queued for submission, showing each record's product image, name and
 * category along with its flow, source, destination and volume. The hosting activity gets row taps
 * and delete requests through BorderPriceAdapterListener, which the adapter obtains by casting the
 * activity itself. A delete asks for confirmation in a dialog, and only the positive button passes
 * the row position on. The adapter only reads productList, so removing an entry is done elsewhere.
 */
package com.torvavia.amis.adapter

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.torvavia.amis.Constants
import com.torvavia.amis.R
import com.torvavia.amis.model.BorderPriceProductSubmit

class BorderPriceSubmitAdapter(
        private val activity: Activity,
        private val productList: List<BorderPriceProductSubmit>
) : RecyclerView.Adapter<BorderPriceSubmitAdapter.ViewHolder>() {

    /**
     * Null when the activity does not implement the interface. The delete callback below uses a
     * safe call, so in that case it does nothing.
     */
    private var listener: BorderPriceAdapterListener? = activity as? BorderPriceAdapterListener

    /**
     * Inflates with attachToRoot false because RecyclerView attaches each row itself.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): BorderPriceSubmitAdapter.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.list_item_border_submit, viewGroup, false)
        return ViewHolder(view)
    }

    /**
     * Every record must have non-null product and data. The !! checks throw during binding if
     * either is missing.
     */
    override fun onBindViewHolder(viewHolder: BorderPriceSubmitAdapter.ViewHolder, position: Int) {
        val borderPriceProductSubmit = productList[position]
        val product = borderPriceProductSubmit.product!!
        val productName = product.productName
        val productImage = product.productImage
        val productCategory = product.productCategory
        val flow = productList[position].data!!.flow
        val source = productList[position].data!!.source
        val destination = productList[position].data!!.destination
        // Volume is converted to a String so it can be assigned as TextView text.
        val volume = productList[position].data!!.volume.toString()

        // A null or empty image name becomes an empty string. The request URL is then the
        // Constants.IMAGES_URL prefix alone, rather than ending in the text null.
        val productImageUrl = if (TextUtils.isEmpty(productImage)) "" else productImage
        // The placeholder shows while loading. thumbnail(0.1f) first loads a copy at a tenth of
        // the target size, and the full image then cross-fades in.
        Glide.with(activity).load(Constants.IMAGES_URL + productImageUrl)
                .apply(RequestOptions()
                        .placeholder(R.drawable.ic_placeholder)
                        .centerCrop())
                .thumbnail(0.1f)
                .transition(DrawableTransitionOptions().crossFade())
                .into(viewHolder.imgProduct)
        viewHolder.tvProduct.text = productName
        viewHolder.tvProductCategory.text = productCategory
        viewHolder.tvProductFlow.text = flow
        viewHolder.tvProductSource.text = source
        viewHolder.tvProductDestination.text = destination
        viewHolder.tvProductVolume.text = volume

        // Tapping anywhere on the row hands the whole record, not its position, to the listener.
        viewHolder.mView.setOnClickListener {
            listener!!.onBorderPriceSelected(borderPriceProductSubmit)
        }
        // The position captured at this bind is reported only after the user confirms. Cancelling
        // or dismissing the dialog reports nothing.
        viewHolder.imgDelete.setOnClickListener {
            MaterialDialog.Builder(activity)
                    .title(R.string.confirm_delete)
                    .content(R.string.confirm_delete_content)
                    .positiveText(R.string.hint_delete)
                    .negativeText(R.string.cancel)
                    .onPositive { dialog, which ->
                        listener?.onBorderPriceDelete(position)
                    }
                    .show()
        }
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    /**
     * Finds each child view once when the row is created, so later rebinds only set content and
     * listeners.
     */
    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val imgProduct: ImageView = mView.findViewById(R.id.imgProduct)
        val imgDelete: ImageView
        val tvProduct: TextView
        val tvProductCategory: TextView
        val tvProductFlow: TextView
        val tvProductSource: TextView
        val tvProductDestination: TextView
        val tvProductVolume: TextView

        init {
            this.imgDelete = mView.findViewById(R.id.imgDelete)
            tvProduct = mView.findViewById(R.id.tvProductName)
            tvProductCategory = mView.findViewById(R.id.tvProductCategory)
            tvProductFlow = mView.findViewById(R.id.tvProductFlow)
            tvProductSource = mView.findViewById(R.id.tvProductSource)
            tvProductDestination = mView.findViewById(R.id.tvProductDestination)
            tvProductVolume = mView.findViewById(R.id.tvProductVolume)
        }
    }

    /**
     * Callbacks the hosting activity implements: delete receives the adapter position, and select
     * receives the record itself.
     */
    interface BorderPriceAdapterListener {
        fun onBorderPriceDelete(position: Int)

        fun onBorderPriceSelected(borderPrice: BorderPriceProductSubmit)
    }
}
