/*
 * Each test starts from a fresh application: the Before step repoints the URLs in Constants at
 * ApiServer, drops SharedPrefManager's singleton and grants location. The helpers then sign in,
 * follow activity starts, and read titles, badges, rows and texts off the views. waitFor paces all
 * of it: follow and the subclasses poll rather than assume a reply has arrived. The
 * DeviceAbsSpinner shadow applies to every subclass.
 */
package com.torvavia.amis

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import apiserver.ApiServer
import com.google.android.material.textfield.TextInputLayout
import com.torvavia.amis.activity.LoginActivity
import com.torvavia.amis.activity.MainActivity
import com.torvavia.amis.util.SharedPrefManager
import android.graphics.drawable.LayerDrawable
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.torvavia.amis.widget.BadgeDrawable
import androidx.recyclerview.widget.RecyclerView
import org.junit.Before
import java.time.Duration
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

/**
 * Base of the job tests: points the app at the API stand-in, as the start command does, and drives
 * the screens as a user would.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [DeviceAbsSpinner::class])
abstract class AppTest {

    @Before
    fun pointAtStandIn() {
        val base = ApiServer.baseUrl()
        Constants.BASE_URL = base
        Constants.LOGIN_URL = base + "login/"
        // Login and image URLs are rebuilt from the base, so they follow ApiServer's address too.
        Constants.IMAGES_URL = base + "images/products/"
        // SharedPrefManager keeps the first Activity it is given in a static field; each test has
        // a new application, so the one of the previous test is dropped.
        SharedPrefManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        // With both location permissions granted, screens that ask for them carry on as after a
        // user's approval.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    /** Runs the main looper until the condition holds; network replies arrive on other threads. */
    fun waitFor(what: String, condition: () -> Boolean) {
        // Ten seconds of real time; each pass advances the looper 16 ms, so posts delayed that far
        // run, then sleeps 10 ms so network threads progress.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (condition()) return
            // Checked after the condition, so one met at the deadline still passes.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /** Waits for the activity to start one of the given class and starts it. */
    fun <T : Activity> follow(from: Activity, target: Class<T>): T {
        waitFor("${target.simpleName} to start") {
            // peek leaves the intent queued for the next line; if another start is first in the
            // queue, the wait times out.
            shadowOf(from).peekNextStartedActivity()?.component?.className == target.name
        }
        val intent: Intent = shadowOf(from).nextStartedActivity
        // Robolectric only records started activities, so the target is built from the captured
        // intent.
        return Robolectric.buildActivity(target, intent).setup().get()
    }

    /**
     * The username goes into the email field; the returned activity is where the next start is
     * looked for.
     */
    fun signInForm(username: String, password: String, remember: Boolean = true): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.email).setText(username)
        login.findViewById<EditText>(R.id.password).setText(password)
        login.findViewById<android.widget.CheckBox>(R.id.chckbxRememberMe).isChecked = remember
        login.findViewById<Button>(R.id.email_sign_in_button).performClick()
        return login
    }

    fun signIn(username: String = "jdoe", password: String = "market1"): MainActivity =
        follow(signInForm(username, password), MainActivity::class.java)

    fun string(id: Int): String = RuntimeEnvironment.getApplication().getString(id)

    /** The text of the snackbar that the activity shows, or null. */
    fun snackbarText(activity: Activity): String? =
        activity.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()

    /** The fragment that the main screen's navigation shows now. */
    fun shownFragment(main: MainActivity): Fragment =
        main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.last()

    /** The count that a menu icon's badge shows. */
    fun badge(toolbar: Toolbar, item: Int): Any? {
        val layer = (toolbar.menu.findItem(item).icon as LayerDrawable).findDrawableByLayerId(R.id.ic_badge)
        // Reads the private count reflectively, giving the string last passed to setCount, such as
        // "2".
        return BadgeDrawable::class.java.getDeclaredField("count").apply { isAccessible = true }.get(layer)
    }

    /** The rows a list shows, each as its texts joined by a space. */
    fun rows(list: RecyclerView): List<String> =
        (0 until list.childCount).map { texts(list.getChildAt(it)).joinToString(" ") }

    /** The texts the screen shows, field hints included, in layout order. */
    fun texts(view: View): List<String> = when {
        // A hidden or gone view hides all of its children too.
        view.visibility != View.VISIBLE -> emptyList()
        // The hint lives on the layout, not its edit text, so it comes first, then the first child
        // is walked.
        view is TextInputLayout -> listOfNotNull(view.hint?.toString()) + texts(view.getChildAt(0))
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        // Blank texts are dropped, so an empty field yields its hint alone.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        else -> emptyList()
    }
}
