/*
 * Handles the reply to a bulk upload of supermarket prices, following the same flow as the miller
 * upload callback. The dialog is dismissed first. Any 2xx reply then removes every
 * SuperMarketSubmitData row from the realm, shows the empty view, hides the send button and shows
 * the server's message briefly. A non-2xx status or a failed call keeps the stored rows. It offers
 * a long Snackbar whose retry passes the same activity, layout, views and superMarketDataList back
 * to io.postAllSuperMarketPrices.
 */
package com.torvavia.amis.io

import android.app.Activity
import android.app.ProgressDialog
import android.util.Log

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.santalu.emptyview.EmptyView
import com.torvavia.amis.MainApplication
import com.torvavia.amis.R
import com.torvavia.amis.model.SuperMarketData
import com.torvavia.amis.model.SuperMarketSubmitData
import com.torvavia.amis.model.SupermarketPriceResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PostAllSuperMarketPricesCallback(
    private val dialog: ProgressDialog, private val emptyView: EmptyView,
    private val fabSendSupermarketPrices: FloatingActionButton,
    private val coordinatorLayout: CoordinatorLayout?, private val activity: Activity,
    private val io: IO, private val superMarketDataList: List<SuperMarketData>
) : Callback<SupermarketPriceResponse> {
    override fun onResponse(
        call: Call<SupermarketPriceResponse>,
        response: Response<SupermarketPriceResponse>
    ) {
        dialog.dismiss()
        // Any 2xx status counts as success here; the response body is asserted non-null only on
        // this path.
        if (response.isSuccessful) {
            // A failure while clearing the queue is printed and ignored, so the success UI is
            // shown even though the submitted rows stay in the realm.
            try {
                MainApplication.realm.writeBlocking {
                    delete(this.query(SuperMarketSubmitData::class).find())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            emptyView.showEmpty()
            fabSendSupermarketPrices.hide()
            Snackbar.make(
                coordinatorLayout!!,
                response.body()!!.message,
                Snackbar.LENGTH_SHORT
            ).show()
        } else Snackbar.make(
            coordinatorLayout!!, activity.getString(R.string.err_uploading_data),
            Snackbar.LENGTH_LONG
        ).setAction(activity.getString(R.string.try_again)) {
            io.postAllSuperMarketPrices(
                activity, coordinatorLayout, emptyView, fabSendSupermarketPrices,
                superMarketDataList
            )
        }.show()
    }

    /**
     * Reached when no HTTP response arrives at all; only the throwable's text is logged under
     * IO.TAG.
     */
    override fun onFailure(call: Call<SupermarketPriceResponse>, t: Throwable) {
        Log.e(IO.TAG, t.toString())
        dialog.dismiss()
        Snackbar.make(
            coordinatorLayout!!, activity.getString(R.string.err_uploading_data),
            Snackbar.LENGTH_LONG
        ).setAction(activity.getString(R.string.try_again)) {
            io.postAllSuperMarketPrices(
                activity, coordinatorLayout, emptyView, fabSendSupermarketPrices,
                superMarketDataList
            )
        }.show()
    }
}
