/*
 * Handles the result of an asynchronous login request, always dismissing the progress dialog
 * before anything else. When the reply is an accepted login, it may save the credentials through
 * LoginWriteBlock and then passes control to io.getData with the same activity, layout and
 * username. Every other outcome shows a long Snackbar on llLogin whose retry action calls io.login
 * again with identical arguments. That retry is the reason the callback keeps every login
 * parameter, including the coordinates.
 */
package com.torvavia.amis.io

import android.app.Activity
import android.app.ProgressDialog
import android.util.Log
import android.widget.LinearLayout

import com.google.android.material.snackbar.Snackbar
import com.torvavia.amis.Constants
import com.torvavia.amis.MainApplication
import com.torvavia.amis.R
import com.torvavia.amis.model.LoginResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class LoginCallback(
    private val dialog: ProgressDialog, private val isRememberMe: Boolean,
    private val io: IO, private val activity: Activity, private val llLogin: LinearLayout?,
    private val username: String, private val password: String, private val lat: String,
    private val lon: String
) : Callback<LoginResponse> {
    override fun onResponse(call: Call<LoginResponse>, response: Response<LoginResponse>) {
        dialog.dismiss()
        if (response.code() == 200) {
            // Only HTTP 200 with a message equal to the OK constant, compared ignoring case,
            // counts as success; a 200 with any other message shows the server's error text
            // instead.
            if (response.body()!!.message.equals(Constants.OK_MESSAGE, ignoreCase = true)) {
                if (isRememberMe) {
                    // A failed credential write is only printed, so the user is still logged in
                    // and data loading continues.
                    try {
                        MainApplication.realm.writeBlocking(LoginWriteBlock(username, password))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                io.getData(activity, llLogin, username)
            } else {
                Snackbar.make(llLogin!!, response.body()!!.error, Snackbar.LENGTH_LONG)
                    .setAction(activity.getString(R.string.try_again)) {
                        io.login(
                            activity,
                            isRememberMe,
                            llLogin,
                            username,
                            password,
                            lat,
                            lon
                        )
                    }.show()
            }
        } else Snackbar.make(llLogin!!, activity.getString(R.string.err_login), Snackbar.LENGTH_LONG)
            .setAction(
                activity.getString(R.string.try_again)
            ) { io.login(activity, isRememberMe, llLogin, username, password, lat, lon) }
            .show()
    }

    /**
     * Transport or conversion failures arrive here; only the throwable's text is logged under
     * IO.TAG before the same retry Snackbar appears.
     */
    override fun onFailure(call: Call<LoginResponse>, t: Throwable) {
        Log.e(IO.TAG, t.toString())
        dialog.dismiss()
        Snackbar.make(llLogin!!, activity.getString(R.string.err_login), Snackbar.LENGTH_LONG)
            .setAction(
                activity.getString(R.string.try_again)
            ) { io.login(activity, isRememberMe, llLogin, username, password, lat, lon) }
            .show()
    }
}
