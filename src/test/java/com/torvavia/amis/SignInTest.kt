/*
 * Tests sign-in against the ApiServer accounts: a market clerk, a border clerk, a wrong password,
 * blank fields, My Account with logout, and MainActivity started with a "finish" extra. Sign-in
 * results are checked where the app keeps them: the user in SharedPrefManager and the countries in
 * Realm.
 */
package com.torvavia.amis

import android.widget.Button
import android.widget.EditText
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torvavia.amis.activity.LoginActivity
import com.torvavia.amis.activity.MainActivity
import com.torvavia.amis.fragment.MyAccountFragment
import com.torvavia.amis.model.CountryResponse
import com.torvavia.amis.util.SharedPrefManager
import io.realm.kotlin.ext.query
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Sign in, my account and logout. */
class SignInTest : AppTest() {

    @Test
    fun marketClerkSignsInWithProfileAndCountriesStored() {
        // After signing in as jdoe, the user is stored with trade point 10 and is not flagged as a
        // border trader.
        val main = signIn("jdoe", "market1")

        val prefs = SharedPrefManager.getInstance(main)
        assertEquals("Jane Doe", prefs.user.fullName)
        assertEquals(10, prefs.user.tradePointId)
        assertFalse(prefs.isBorderTrader)
        // The countries keep the order in which they are read back from Realm.
        assertEquals(listOf("Kenya", "Uganda", "Tanzania"),
            MainApplication.realm.query<CountryResponse>().find().map { it.countryName })
    }

    @Test
    fun borderClerkIsMarkedAsBorderTrader() {
        val main = signIn("bsmith", "border1")

        // Signing in as bsmith with border1 is what sets the border trader flag.
        assertTrue(SharedPrefManager.getInstance(main).isBorderTrader)
    }

    @Test
    fun wrongPasswordShowsTheServersErrorWithRetry() {
        val login = signInForm("jdoe", "wrong")

        // The message is the server's text, not a string resource. The snackbar offers a retry,
        // and no activity is started.
        waitFor("the snackbar") { snackbarText(login) != null }
        assertEquals("Wrong username or password", snackbarText(login))
        val action = login.window.decorView.findViewById<Button>(com.google.android.material.R.id.snackbar_action)
        assertEquals(string(R.string.try_again), action.text.toString())
        assertNull(shadowOf(login).peekNextStartedActivity())
    }

    @Test
    fun emptyFieldsAreRefusedOnTheForm() {
        val login = signInForm("jdoe", "")

        // An empty password is flagged on the form, and no dialog is opened.
        assertEquals(string(R.string.error_field_required), login.findViewById<EditText>(R.id.password).error)
        assertNull(ShadowDialog.getLatestDialog())

        // An email of spaces alone is refused as empty.
        login.findViewById<EditText>(R.id.email).setText("  ")
        login.findViewById<Button>(R.id.email_sign_in_button).performClick()
        assertEquals(string(R.string.error_field_required), login.findViewById<EditText>(R.id.email).error)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun myAccountShowsTheProfileAndLogoutReturnsToARememberedForm() {
        val main = signIn("jdoe", "market1")
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.MyAccountFragment
        waitFor("my account") { shownFragment(main) is MyAccountFragment }

        val shown = texts(shownFragment(main).requireView())
        // The fragment's texts in display order: name, username, market, country, phone and email.
        assertEquals(listOf("Jane Doe", "jdoe", "Wakulima Market", "Kenya", "+254700000001", "jdoe@example.org"), shown)

        shadowOf(main).clickMenuItem(R.id.action_logout)
        val login = follow(main, LoginActivity::class.java)
        // Logout resets the stored user to id -1, yet the login form is filled again with the last
        // username and password.
        assertEquals(-1, SharedPrefManager.getInstance(login).user.id)
        assertEquals("jdoe", login.findViewById<EditText>(R.id.email).text.toString())
        assertEquals("market1", login.findViewById<EditText>(R.id.password).text.toString())
    }

    @Test
    fun mainScreenStartedToFinishOpensLogin() {
        val intent = android.content.Intent(android.content.Intent.ACTION_MAIN).putExtra("finish", true)
            .setClass(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity::class.java)
        // With "finish" set to true, MainActivity finishes during setup and starts LoginActivity.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()

        assertTrue(main.isFinishing)
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
