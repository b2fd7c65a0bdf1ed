/*
 * Shows every ReportsData record stored in the shared Realm as a list, lets the user delete one
 * after a confirmation dialog, and uploads them all when the floating button is tapped. Each Realm
 * query replaces reportsList and installs a new ReportsAdapter, and the floating button's click
 * handler later reads that field. A delete goes from the adapter's onReportDelete, through the
 * dialog, to ReportsViewModel, which reports the outcome through deletedItemPosition. The views
 * must be bound in onCreate before any query runs, because the refresh code, the click handler and
 * confirmAndSend all use them.
 */
package com.torvavia.amis.activity

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.santalu.emptyview.EmptyView
import com.torvavia.amis.MainApplication
import com.torvavia.amis.R
import com.torvavia.amis.adapter.ReportsAdapter
import com.torvavia.amis.io.IO
import com.torvavia.amis.io.viemodel.ReportsViewModel
import com.torvavia.amis.model.ReportsData
import com.torvavia.amis.widget.MyDividerItemDecoration
import io.realm.kotlin.ext.query

class ReportsSubmitActivity : BaseActivity(), ReportsAdapter.ReportsAdapterListener {

    private var empReportsSubmit: EmptyView? = null
    private var rvReports: RecyclerView? = null
    private var coodLlReportsSubmit: CoordinatorLayout? = null
    private var fabReportsSubmit: FloatingActionButton? = null
    /**
     * Holds the latest query result. It is reassigned on every refresh rather than changed in
     * place, so a click on the floating button uploads whatever was loaded last.
     */
    private var reportsList: List<ReportsData> = ArrayList()

    private val reportsViewModel: ReportsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reports_submit)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        empReportsSubmit = findViewById(R.id.empReportsSubmit)
        rvReports = findViewById(R.id.rvReports)
        coodLlReportsSubmit = findViewById(R.id.coodLlReportsSubmit)
        fabReportsSubmit = findViewById(R.id.fabReportsSubmit)

        rvReports?.let {
            it.layoutManager = LinearLayoutManager(this@ReportsSubmitActivity)
        }

        rvReports?.let {
            it.addItemDecoration(
                MyDividerItemDecoration(
                    this@ReportsSubmitActivity,
                    DividerItemDecoration.VERTICAL,
                    16
                )
            )
        }

        // Runs after the views are bound because it drives them. onResume repeats the same query,
        // so the list loads twice on first launch.
        fetchReportsList()

        fabReportsSubmit?.let {
            it.setOnClickListener {
                // Detach the reports from Realm before handing them to the upload
                val list = mutableListOf<ReportsData>()
                reportsList.forEach { reportsData ->
                    val kLeedReportsData = MainApplication.realm.copyFromRealm(reportsData)
                    list.add(kLeedReportsData)
                }
                // Passes the detached copies, not the query result.
                confirmAndSend(list)
            }
        }

        reportsViewModel.deletedItemPosition.observe(
            this@ReportsSubmitActivity,
            Observer { deletedPosition ->
                if (deletedPosition != null) {
                    rvReports?.adapter?.notifyItemRemoved(deletedPosition)
                    fetchReportsList()
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.deleted),
                        Toast.LENGTH_SHORT
                    ).show()

                } else {
                    Toast.makeText(
                        applicationContext,
                        getString(R.string.delete_report_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            })
    }

    /**
     * Shows the loading state, queries all ReportsData, then installs a new adapter. With 0
     * results it shows the empty state and hides the button; with 3 results it shows the list and
     * the button. If the query throws, the stack trace is printed and the loading state is left on
     * screen.
     */
    private fun fetchReportsList() {
        empReportsSubmit?.let {
            it.showLoading()
        }
        try {
            reportsList = MainApplication.realm.query<ReportsData>().find()
            rvReports?.let { rvRep ->
                rvRep.adapter = ReportsAdapter(reportsList, this@ReportsSubmitActivity)
            }

            // This unconditional showContent is overridden by showEmpty in the else branch when
            // nothing was found.
            empReportsSubmit?.let {
                it.showContent()
            }
            if (reportsList.size > 0) {
                empReportsSubmit?.let {
                    it.showContent()
                }
                fabReportsSubmit?.let {
                    it.show()
                }
            } else {
                empReportsSubmit?.let {
                    it.showEmpty()
                }
                fabReportsSubmit?.let {
                    it.hide()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * The parameter shadows the field. The !! calls rely on onCreate having found these views; an
     * empty list only produces a Snackbar, even though the button is normally hidden when there is
     * nothing to send.
     */
    private fun confirmAndSend(reportsList: List<ReportsData>) {
        if (reportsList.isNotEmpty()) {
            IO().postReport(
                this@ReportsSubmitActivity, coodLlReportsSubmit!!, empReportsSubmit!!,
                fabReportsSubmit!!, reportsList
            )
        } else {
            Snackbar.make(
                coodLlReportsSubmit!!, getString(R.string.empty_reports),
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The up arrow closes the activity, and the item is still passed to super, whose
            // result is returned.
            android.R.id.home -> {
                finish()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Repeats fetchReportsList step for step, so the list also picks up changes made while the
     * activity was in the background.
     */
    override fun onResume() {
        super.onResume()
        empReportsSubmit?.let {
            it.showLoading()
        }
        try {
            reportsList = MainApplication.realm.query<ReportsData>().find()
            rvReports?.let { rvRep ->
                rvRep.adapter = ReportsAdapter(reportsList, this@ReportsSubmitActivity)
            }

            empReportsSubmit?.let {
                it.showContent()
            }
            if (reportsList.size > 0) {
                empReportsSubmit?.let {
                    it.showContent()
                }
                fabReportsSubmit?.let {
                    it.show()
                }
            } else {
                empReportsSubmit?.let {
                    it.showEmpty()
                }
                fabReportsSubmit?.let {
                    it.hide()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * The delete runs only on the positive button. Its result comes back asynchronously through
     * the deletedItemPosition observer set up in onCreate.
     */
    override fun onReportDelete(position: Int) {
        MaterialDialog.Builder(this)
            .title(R.string.confirm_delete)
            .content(R.string.confirm_delete_content)
            .positiveText(R.string.hint_delete)
            .negativeText(R.string.cancel)
            .onPositive { _, _ ->
                reportsViewModel.deleteReport(position)
            }
            .show()
    }
}
