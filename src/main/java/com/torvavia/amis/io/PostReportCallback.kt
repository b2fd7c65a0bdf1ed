/*
 * Handles the result of a report upload sent through Retrofit. onResponse and onFailure both
 * dismiss the progress dialog. A successful reply then deletes the stored reports in Realm,
 * switches the screen to its empty view, hides the submit button and shows the server's message.
 * An error reply or a failed call instead shows a snackbar whose try-again action calls
 * io.postReport with the same views and report list.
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
import com.torvavia.amis.model.ReportsData
import com.torvavia.amis.model.ReportsResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the views and the report list so that a retry can pass them back to io.postReport
 * unchanged.
 */
internal class PostReportCallback(private val dialog: ProgressDialog,
                                  private val empReportsSubmit: EmptyView,
                                  private val fabReportsSubmit: FloatingActionButton,
                                  private val coodReports: CoordinatorLayout,
                                  private val activity: Activity,
                                  private val io: IO,
                                  private val reportsDataList: List<ReportsData>)
    : Callback<ReportsResponse> {

    override fun onResponse(call: Call<ReportsResponse>, response: Response<ReportsResponse>) {
        // dismiss the loading dialog
        dialog.dismiss()
        if (response.isSuccessful) {
            try {
                // writeBlocking runs ClearReportsData as one Realm write on this thread. If it
                // throws, the error is only printed and the UI still switches to the empty state.
                MainApplication.getRealm().writeBlocking {
                    ClearReportsData(this)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            empReportsSubmit.showEmpty()
            fabReportsSubmit.hide()

            // A reply with no body or no message shows no snackbar, but the empty view and the
            // hidden button still apply.
            response.body()?.message?.let { Snackbar.make(coodReports, it, Snackbar.LENGTH_SHORT).show() }
        } else {
            // Retrofit leaves body() null for non-2xx replies, so this normally shows the fixed
            // text.
            val message = response.body()?.message ?: "An error occurred"
            Snackbar.make(coodReports, message, Snackbar.LENGTH_LONG)
                    .setAction(activity.getString(R.string.try_again))
                    { io.postReport(activity, coodReports, empReportsSubmit, fabReportsSubmit, reportsDataList) }.show()
        }
    }

    /**
     * Runs when no HTTP reply could be read, such as on a network error, and logs the error under
     * IO.TAG before offering a retry.
     */
    override fun onFailure(call: Call<ReportsResponse>, t: Throwable) {
        Log.e(IO.TAG, t.toString())
        dialog.dismiss()
        Snackbar.make(coodReports, activity.getString(R.string.err_uploading_reports),
                Snackbar.LENGTH_LONG).setAction(activity.getString(R.string.try_again))
        { io.postReport(activity, coodReports, empReportsSubmit, fabReportsSubmit, reportsDataList) }.show()
    }

}
