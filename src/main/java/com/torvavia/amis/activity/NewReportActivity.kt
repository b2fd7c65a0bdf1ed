/*
 * Collects a report title and description, checks that both are filled in, and rejects a
 * description already stored in the Realm database before handing a new ReportsData to
 * ReportsViewModel to save. When the view model's isReportStored turns true, the activity shows a
 * toast, sets the toolbar badge to the number of stored reports and clears the form. The badge is
 * a layer inside the reports menu icon, which is captured in onCreateOptionsMenu. While icon is
 * still null, badge updates have no visible effect. The menu item opens ReportsSubmitActivity.
 */
package com.torvavia.amis.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.torvavia.amis.MainApplication
import com.torvavia.amis.R
import com.torvavia.amis.io.viemodel.ReportsViewModel
import com.torvavia.amis.model.ReportsData
import com.torvavia.amis.util.FormUtils
import com.torvavia.amis.util.SharedPrefManager
import com.torvavia.amis.widget.BadgeDrawable
import io.realm.kotlin.ext.query

class NewReportActivity : BaseActivity() {
    /**
     * Layered icon of the reports menu item, holding the badge layer; null until the options menu
     * is created.
     */
    private var icon: LayerDrawable? = null
    private var itemReports: MenuItem? = null
    private lateinit var coodReports: CoordinatorLayout

    private lateinit var edtTitle: EditText
    private lateinit var edtDescription: EditText

    private val reportsViewModel: ReportsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_report)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        findViewById<FloatingActionButton>(R.id.fabSend).setOnClickListener {
            validateAndSend()
        }

        coodReports = findViewById(R.id.coodReports)
        edtTitle = findViewById(R.id.edtTitle)
        edtDescription = findViewById(R.id.edtDescription)

        // Only a true value triggers the reset, so false or null leaves the form as typed.
        reportsViewModel.isReportStored.observe(this) { isSaved ->
            if (isSaved == true) {
                updateBadgeAndResetForm()
            }
        }
    }

    private fun validateAndSend() {
        // Trimming makes whitespace-only input count as empty.
        val title = edtTitle.text.toString().trim()
        val description = edtDescription.text.toString().trim()

        // The title is checked first, so if both fields are empty only the title shows an error.
        if (TextUtils.isEmpty(title)) {
            edtTitle.error = getString(R.string.error_field_required)
            return
        }

        if (TextUtils.isEmpty(description)) {
            edtDescription.error = getString(R.string.error_field_required)
            return
        }

        val user = SharedPrefManager.getInstance(this).user
        val data = ReportsData(
            user.tradePointName,
            user.username,
            description,
            title
        )

        // The duplicate check loads every stored report and compares descriptions only, ignoring
        // case. For example, "Broken shelf" matches a stored "broken SHELF" even when the titles
        // differ.
        val reports = MainApplication.realm.query<ReportsData>().find()
        
        if (reports.isNotEmpty()) {
            for (report in reports) {
                if (report.description.equals(data.description, ignoreCase = true)) {
                    Snackbar.make(coodReports, getString(R.string.already_submitted), Snackbar.LENGTH_SHORT).show()
                    return
                }
            }
        }

        reportsViewModel.saveReport(data)
    }

    private fun updateBadgeAndResetForm() {
        Toast.makeText(this, getString(R.string.report_submitted), Toast.LENGTH_SHORT).show()
        setBadgeCount(this)
        // The form is cleared only after the badge has been updated from the database.
        FormUtils.resetForm(coodReports)
    }

    override fun onResume() {
        super.onResume()
        // Any exception is printed and swallowed so that a failing badge update does not stop the
        // activity from resuming.
        try {
            setBadgeCount(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_reports, menu)
        itemReports = menu.findItem(R.id.action_reports)
        // A safe cast is used, so an item without an icon leaves icon null.
        icon = itemReports?.icon as LayerDrawable?

        try {
            val data = MainApplication.realm.query<ReportsData>().find()
            setBadgeCount(this, icon, data.size.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return super.onCreateOptionsMenu(menu)
    }

    private fun setBadgeCount(context: Context) {
        val data = MainApplication.realm.query<ReportsData>().find()
        setBadgeCount(context, icon, data.size.toString())
    }

    /**
     * An existing BadgeDrawable layer is reused so its count changes in place; otherwise a new
     * badge is created. mutate() keeps the layer swap from altering drawable state shared with
     * other users of the same resource.
     */
    fun setBadgeCount(context: Context, icon: LayerDrawable?, count: String?) {
        val badge: BadgeDrawable
        val reuse = icon?.findDrawableByLayerId(R.id.ic_badge)
        badge = if (reuse != null && reuse is BadgeDrawable) {
            reuse
        } else {
            BadgeDrawable(context)
        }

        badge.setCount(count)
        icon?.mutate()
        icon?.setDrawableByLayerId(R.id.ic_badge, badge)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.action_reports -> startActivity(Intent(this, ReportsSubmitActivity::class.java))
        }
        // After finish() or startActivity(), control still falls through to the superclass result.
        return super.onOptionsItemSelected(item)
    }
}
