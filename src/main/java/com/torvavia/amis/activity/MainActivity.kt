/*
 * Hosts the app's main navigation screen. When it is launched with a true "finish" extra, it
 * instead hands straight off to LoginActivity. Otherwise onCreate inflates the binding and ties
 * the toolbar and the navigation view to the NavController of nav_host_fragment. It also publishes
 * the app bar through the companion field so fragments can expand it. The stored user profile is
 * read from SharedPrefManager in onCreate and again on every onResume. Back presses are first
 * passed to each BaseFragment, then taken by the material sheet if it is showing.
 */
package com.torvavia.amis.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.appbar.AppBarLayout
import com.gordonwong.materialsheetfab.MaterialSheetFab
import com.torvavia.amis.R
import com.torvavia.amis.databinding.ActivityMainBinding
import com.torvavia.amis.fragment.BaseFragment
import com.torvavia.amis.model.Userprofile
import com.torvavia.amis.util.SharedPrefManager
import com.torvavia.amis.widget.Fab

class MainActivity : BaseActivity() {

    private lateinit var navController: NavController
    private lateinit var binding: ActivityMainBinding
    /**
     * Has no backing field: reads and writes go straight to the window's current status bar color.
     */
    private var statusBarColor: Int
        get() = window.statusBarColor
        set(color) {
            window.statusBarColor = color
        }
    private var imgProfile: ImageView? = null
    private var materialSheetFab: MaterialSheetFab<Fab>? = null
    private var user: Userprofile? = null

    companion object {
        // make appbar collapsable appbar available everywhere
        @JvmField
        var appBarMain: AppBarLayout? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A true "finish" extra starts LoginActivity and returns before inflating, so binding,
        // navController and appBarMain are never set for this instance.
        val logFinishing = intent.getBooleanExtra("finish", false)
        if(logFinishing) {
            val intent = Intent(this@MainActivity, LoginActivity::class.java)
            startActivity(intent)
            finish()
            return
        }

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar!!.title = getString(R.string.title_home)

        // make appbar collapsable to false by default, let fragment decide
        appBarMain = binding.appBarMainActivity
        appBarMain?.setExpanded(false)
        navController = findNavController(R.id.nav_host_fragment)

        // appbar configuration
        val appBarConfiguration = AppBarConfiguration.Builder(navController.graph)
            .setOpenableLayout(null)
            .setFallbackOnNavigateUpListener { false }
            .build()

        // The configuration is built from the whole graph, so only the graph's start destination
        // counts as top level. No drawer is attached, and a failed navigate-up is reported as
        // unhandled.
        binding.toolbar.setupWithNavController(navController, appBarConfiguration)
        binding.navigation.setupWithNavController(navController)
        user = SharedPrefManager.getInstance(this).user
        imgProfile = binding.imgProfile
    }

    override fun onResume() {
        super.onResume()
        user = SharedPrefManager.getInstance(this).user
        TextUtils.isEmpty(user?.fullName)
    }

    /**
     * Fragments are told first, even when the sheet then consumes the press and the activity
     * itself does not go back.
     */
    override fun onBackPressed() {
        tellFragments()
        // Copied to a local so the null check and the visibility check apply to the same value.
        val sheetFab = materialSheetFab
        if (sheetFab != null) {
            if (sheetFab.isSheetVisible) {
                materialSheetFab?.hideSheet()
                return
            }
        }
        super.onBackPressed()
    }

    /**
     * Reaches only fragments added directly to the activity's fragment manager, not the children
     * of those fragments.
     */
    private fun tellFragments() {
        val fm = supportFragmentManager
        val fragments = fm.fragments
        for (f in fragments) {
            if (f is BaseFragment) f.onBackPressed()
        }
    }



    /**
     * @param fullName full name, words separated by spaces
     * @return the first letter of each word of the name
     */
    private fun getInitials(fullName: String): String {
        val initials = StringBuilder()
        // For example, "Ana Maria Lopez" splits into three words, giving "AML".
        val names = fullName.split(" ".toRegex()).toTypedArray()
        for (w in names) {
            initials.append(w[0])
        }
        return initials.toString()
    }
}
