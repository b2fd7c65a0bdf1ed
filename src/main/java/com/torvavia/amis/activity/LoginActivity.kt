/*
 * Runs the sign-in screen: it checks that both fields are filled, gathers a position if a location
 * permission allows it, and then hands everything to IO.login. The screen reads stored LoginParams
 * to fill the form but never writes them; the remember flag is only passed on. A missing field
 * stops the attempt before any location lookup or network call.
 */
package com.torvavia.amis.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.text.TextUtils
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.torvavia.amis.MainApplication
import com.torvavia.amis.R
import com.torvavia.amis.io.IO
import com.torvavia.amis.model.LoginParams
import io.realm.kotlin.ext.query

/**
 * Sign-in form. Remembered credentials fill it; a sign-in sends the device's last known position,
 * or "0" for each coordinate when there is none.
 */
class LoginActivity : BaseActivity() {
    private lateinit var edtUsername: EditText
    private lateinit var edtPassword: EditText
    private lateinit var chckbxRememberMe: CheckBox
    private lateinit var llLogin: LinearLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        edtUsername = findViewById(R.id.email)
        edtPassword = findViewById(R.id.password)
        chckbxRememberMe = findViewById(R.id.chckbxRememberMe)
        llLogin = findViewById(R.id.llLogin)

        // Only the first stored row is used; an empty store leaves the form blank and the box
        // unchecked.
        MainApplication.realm.query<LoginParams>().find().firstOrNull()?.let {
            edtUsername.setText(it.username)
            edtPassword.setText(it.password)
            chckbxRememberMe.isChecked = true
        }

        findViewById<Button>(R.id.email_sign_in_button).setOnClickListener { attemptLogin() }
    }

    private fun attemptLogin() {
        // The username is trimmed but the password is not, so spaces in a password are sent
        // exactly as typed.
        val username = edtUsername.text.toString().trim()
        val password = edtPassword.text.toString()

        // The username is checked first, so when both fields are empty only the username shows an
        // error and takes focus.
        if (TextUtils.isEmpty(username)) {
            edtUsername.error = getString(R.string.error_field_required)
            edtUsername.requestFocus()
            return
        }
        if (TextUtils.isEmpty(password)) {
            edtPassword.error = getString(R.string.error_field_required)
            edtPassword.requestFocus()
            return
        }

        // Each coordinate becomes a Double string, so a latitude of -1.5 is sent as "-1.5".
        val location = lastKnownLocation()
        IO().login(
            this, chckbxRememberMe.isChecked, llLogin, username, password,
            location?.latitude?.toString() ?: "0", location?.longitude?.toString() ?: "0"
        )
    }

    /**
     * The lint check is suppressed because the permission test is done by hand below.
     */
    @SuppressLint("MissingPermission")
    private fun lastKnownLocation(): Location? {
        // Either the fine or the coarse permission is enough; with neither granted, this returns
        // null without touching LocationManager.
        val granted = listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }
        if (!granted) return null
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only enabled providers are asked, in the order getProviders returns them, and the first
        // cached fix wins. No fresh fix is requested, so the position may be old.
        return locationManager.getProviders(true).firstNotNullOfOrNull { locationManager.getLastKnownLocation(it) }
    }
}
