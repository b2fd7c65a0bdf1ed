/*
 * Lists the border price submissions stored in Realm, with an empty view and a send button that is
 * shown only when there are entries. onCreate sets up the views and a first list, and onResume
 * queries Realm again and replaces the adapter each time the screen comes back. The send button
 * copies each entry's non-null data out of Realm and passes the copies to confirmAndSend. Deleting
 * a row runs a Realm write on the lifecycle scope and posts UI updates back to the main thread.
 */
package com.torvavia.amis.activity

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.santalu.emptyview.EmptyView
import com.torvavia.amis.MainApplication
import com.torvavia.amis.R
import com.torvavia.amis.adapter.BorderPriceSubmitAdapter
import com.torvavia.amis.model.BorderPriceData
import com.torvavia.amis.model.BorderPriceProductSubmit
import com.torvavia.amis.widget.MyDividerItemDecoration
import io.realm.kotlin.ext.query
import kotlinx.coroutines.launch

/**
 * The adapter calls back into onBorderPriceSelected and onBorderPriceDelete.
 */
class BorderPriceSubmissionsActivity : BaseActivity(), BorderPriceSubmitAdapter.BorderPriceAdapterListener {

    /**
     * Replaced on every onResume, and the adapter set there reads from it.
     */
    private var borderPriceProductSubmits: List<BorderPriceProductSubmit> = ArrayList()
    var recyclerView: RecyclerView? = null
    private var coodLl: CoordinatorLayout? = null
    private var empBorderSubmit: EmptyView? = null
    private var fabSendBorderPrices: FloatingActionButton? = null
    /**
     * Reused across taps, so it is cleared before each fill and entries from an earlier tap don't
     * pile up.
     */
    private val borderPriceDataList: MutableList<BorderPriceData> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_border_price_submissions)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        coodLl = findViewById(R.id.coodLl)
        empBorderSubmit = findViewById(R.id.empBorderSubmit)
        fabSendBorderPrices = findViewById(R.id.fabSendBorderPrices)

        recyclerView = findViewById(R.id.rvBorderPrices)
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.addItemDecoration(MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL, 16))

        // The loading state stays until the query below picks content or empty; if the query
        // throws, it is left showing.
        empBorderSubmit?.showLoading()

        try {
            val realm = MainApplication.realm!!
            val results = realm.query<BorderPriceProductSubmit>().find()

            // If we have results, set adapter and show list, else show empty state
            if (results.isNotEmpty()) {
                // onResume runs right after onCreate and swaps in a new adapter over a fresh
                // query.
                recyclerView?.adapter = BorderPriceSubmitAdapter(this, results)
                empBorderSubmit?.showContent()
                fabSendBorderPrices?.show()
            } else {
                empBorderSubmit?.showEmpty()
                fabSendBorderPrices?.hide()
            }

            // The listener captures this onCreate query's results, not the list that onResume
            // rebuilds.
            fabSendBorderPrices?.setOnClickListener {
                // Queue items' inner data (copy from Realm) then confirm, into a list built anew
                // on every tap
                borderPriceDataList.clear()
                for (i in 0 until results.size) {
                    if (results[i].data != null) {
                        // copyFromRealm returns objects detached from the realm, so the list can
                        // be used outside it.
                        borderPriceDataList.add(MainApplication.realm!!.copyFromRealm(results[i].data!!))
                    }
                }
                confirmAndSend(borderPriceDataList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * coodLl is force-unwrapped, so this must only run after onCreate has found the view.
     */
    private fun confirmAndSend(borderPriceDataList: List<BorderPriceData>) {
        if (borderPriceDataList.isEmpty()) {
            Snackbar.make(coodLl!!, getString(R.string.empty_prices), Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up arrow closes the screen, and the item is still passed on to super.
        if (item.itemId == android.R.id.home)
            finish()
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        try {
            val realm = MainApplication.realm!!
            borderPriceProductSubmits = realm.query<BorderPriceProductSubmit>().find()
            // The views are force-unwrapped here because onCreate always sets them before onResume
            // runs.
            recyclerView!!.adapter = BorderPriceSubmitAdapter(this, borderPriceProductSubmits)
            if (borderPriceProductSubmits.isNotEmpty()) {
                empBorderSubmit!!.showContent()
                fabSendBorderPrices!!.show()
            } else {
                empBorderSubmit!!.showEmpty()
                fabSendBorderPrices!!.hide()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onBorderPriceSelected(borderPrice: BorderPriceProductSubmit) {
        // No action on selection
    }

    override fun onBorderPriceDelete(position: Int) {
        // Deleting from Realm — using Realm.write
        lifecycleScope.launch {
            MainApplication.realm?.write {
                try {
                    // Refresh the live results inside the write block
                    val results = query<BorderPriceProductSubmit>().find()
                    // The position is used as an index into a fresh query. For example, tapping
                    // row 2 deletes results[2]. An index out of range throws here and ends in the
                    // failure toast below.
                    val item = results[position]
                    if (item != null) {
                        delete(item)
                        // notify adapter & UI, on the main thread: the write runs on Realm's writer
                        // thread
                        runOnUiThread {
                            // The whole list is redrawn because a row was removed.
                            recyclerView?.adapter?.notifyDataSetChanged()
                            Toast.makeText(applicationContext, getString(R.string.deleted), Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        runOnUiThread { Toast.makeText(applicationContext, "Item not found!", Toast.LENGTH_SHORT).show() }
                    }
                } catch (e: Exception) {
                    // Any error in the block, including a bad index, is shown with its message
                    // instead of being thrown out of the write.
                    runOnUiThread { Toast.makeText(applicationContext, "Failed to delete: ${e.message}", Toast.LENGTH_SHORT).show() }
                }
            }
        }
    }
}
