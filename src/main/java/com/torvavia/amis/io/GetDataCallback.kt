/*
 * Handles the app data request after sign-in. On success it saves the profile, records whether the
 * clerk works at a border trade point and then starts the country request, so requests run one
 * after another. On failure it shows a message whose action repeats getData.
 */
package com.torvavia.amis.io

import android.app.Activity
import android.app.ProgressDialog
import android.util.Log
import android.widget.LinearLayout
import com.google.android.material.snackbar.Snackbar
import com.torvavia.amis.Constants
import com.torvavia.amis.R
import com.torvavia.amis.model.MainResponse
import com.torvavia.amis.util.SharedPrefManager
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Stores the signed-in clerk's profile and trader role, then fetches the countries. Any failure
 * offers a retry of the same request.
 */
internal class GetDataCallback(
    private val dialog: ProgressDialog, private val activity: Activity, private val io: IO,
    private val llLogin: LinearLayout?, private val user: String?
) : Callback<MainResponse> {
    override fun onResponse(call: Call<MainResponse>, response: Response<MainResponse>) {
        // Dismissed before any branch, so the progress dialog never stays up, whatever the status.
        dialog.dismiss()
        val userprofile = response.body()?.userprofile
        // Both conditions are needed: a 200 with an empty body, for example, takes the error path.
        if (response.code() == 200 && userprofile != null) {
            val sharedPrefManager = SharedPrefManager.getInstance(activity)
            sharedPrefManager.writeUserInfo(userprofile)
            // Written on every successful load, so the flag always follows the current profile's
            // trade point type.
            sharedPrefManager.setisBorderTrader(userprofile.tradePointType == Constants.TRADE_POINT_TYPE_BORDER)
            // Called only after the profile is written, so the country request starts with the
            // profile already stored.
            io.getCountries(activity, llLogin)
        } else error()
    }

    override fun onFailure(call: Call<MainResponse>, t: Throwable) {
        Log.e(IO.TAG, t.toString())
        dialog.dismiss()
        error()
    }

    private fun error() {
        // llLogin must be non-null here, or showing the message throws; the action repeats getData
        // with the same user.
        Snackbar.make(llLogin!!, activity.getString(R.string.err_fetching_app_data), Snackbar.LENGTH_INDEFINITE)
            .setAction(activity.getString(R.string.try_again)) { io.getData(activity, llLogin, user) }
            .show()
    }
}
