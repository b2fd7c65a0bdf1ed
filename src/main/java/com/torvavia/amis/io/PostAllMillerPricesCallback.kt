/*
 * Handles the server's reply to a bulk upload of miller prices, dismissing the progress dialog
 * first in every case. On a successful reply it clears all locally queued MillerSubmitData,
 * switches the list to its empty state, hides the send button and shows the server's message. A
 * failed reply or a transport error leaves the queue as it is. In that case a long Snackbar offers
 * a retry that calls io.postAllMillerPrices with the same views and millerDataList, which is why
 * the callback holds them.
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
import com.torvavia.amis.model.MillerData
import com.torvavia.amis.model.MillerPriceResponse
import com.torvavia.amis.model.MillerSubmitData

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class PostAllMillerPricesCallback(
    private val dialog: ProgressDialog, private val emptyView: EmptyView,
    private val fabSendMillerPrices: FloatingActionButton,
    private val coordinatorLayout: CoordinatorLayout?, private val activity: Activity,
    private val io: IO, private val millerDataList: List<MillerData>
) : Callback<MillerPriceResponse> {
    override fun onResponse(
        call: Call<MillerPriceResponse>,
        response: Response<MillerPriceResponse>
    ) {
        dialog.dismiss()
        // isSuccessful accepts any status from 200 to 299, unlike the exact 200 check in
        // LoginCallback.
        if (response.isSuccessful) {
            // The delete runs in a blocking write transaction. If it throws, the error is only
            // printed and the screen still reports success, so the queued rows stay stored.
            try {
                MainApplication.realm.writeBlocking {
                    delete(this.query(MillerSubmitData::class).find())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            emptyView.showEmpty()
            fabSendMillerPrices.hide()
            Snackbar.make(
                coordinatorLayout!!,
                response.body()!!.message,
                Snackbar.LENGTH_SHORT
            ).show()
        } else Snackbar.make(
            coordinatorLayout!!, activity.getString(R.string.err_uploading_data),
            Snackbar.LENGTH_LONG
        ).setAction(activity.getString(R.string.try_again)) {
            io.postAllMillerPrices(
                activity, coordinatorLayout, emptyView, fabSendMillerPrices,
                millerDataList
            )
        }.show()
    }

    /**
     * Network or conversion errors land here; the throwable's text is logged under IO.TAG and the
     * upload can be retried.
     */
    override fun onFailure(call: Call<MillerPriceResponse>, t: Throwable) {
        Log.e(IO.TAG, t.toString())
        dialog.dismiss()
        Snackbar.make(
            coordinatorLayout!!, activity.getString(R.string.err_uploading_data),
            Snackbar.LENGTH_LONG
        ).setAction(activity.getString(R.string.try_again)) {
            io.postAllMillerPrices(
                activity, coordinatorLayout, emptyView, fabSendMillerPrices,
                millerDataList
            )
        }.show()
    }

}
