/*
 * Lists the pending market price submissions stored in Realm and lets the user delete or send
 * them. onCreate and onResume both query every MarketPriceProductSubmit and build a fresh
 * MarketPriceSubmitAdapter over the result. They then switch the EmptyView between content and
 * empty and show or hide the send button to match. Tapping the button copies each submission's
 * MarketPriceData out of Realm and passes the copies to confirmAndSend. A delete request comes
 * back through the adapter listener, asks for confirmation, then removes the item inside a Realm
 * write launched on lifecycleScope.
 */
package com.torvavia.amis.activity

import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.santalu.emptyview.EmptyView
import com.torvavia.amis.MainApplication
import com.torvavia.amis.R
import com.torvavia.amis.adapter.MarketPriceSubmitAdapter
import com.torvavia.amis.model.MarketPriceData
import com.torvavia.amis.model.MarketPriceProductSubmit
import com.torvavia.amis.widget.MyDividerItemDecoration
import io.realm.kotlin.ext.query
import kotlinx.coroutines.launch

class MarketPriceSubmissionsActivity : BaseActivity(), MarketPriceSubmitAdapter.MarketPriceAdapterListener {

    private var fabSendMarketPrices : FloatingActionButton? = null
    private var coodLl : CoordinatorLayout? = null
    private var empMarketSubmit: EmptyView? = null
    @JvmField
    var recyclerView: RecyclerView? = null
    /**
     * Replaced wholesale on each query; the adapter built right after is handed this same list.
     */
    private var marketPriceProductSubmits: List<MarketPriceProductSubmit> = ArrayList()
    /**
     * Filled anew on every tap on the button.
     */
    private val marketPriceDataList: MutableList<MarketPriceData> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_market_price_submissions)

        // Set toolbar
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        // Initialize views
        fabSendMarketPrices = findViewById(R.id.fabSendMarketPrices)
        coodLl = findViewById(R.id.coodLl)
        empMarketSubmit = findViewById(R.id.empMarketSubmit)
        recyclerView = findViewById(R.id.rvMarketPrices)
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.addItemDecoration(MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL, 16))
        // The query below is synchronous, so the loading state is normally replaced at once by
        // content or empty, and stays only if the try block throws first.
        empMarketSubmit?.showLoading()
        // The try covers the query, the adapter and registering the click listener. The listener
        // body runs later, on a tap, outside this try.
        try {
            // Fetch pending market price submissions
            marketPriceProductSubmits = MainApplication.realm.query<MarketPriceProductSubmit>().find()
            // update market prices adapter
            recyclerView?.adapter = MarketPriceSubmitAdapter(this.applicationContext, marketPriceProductSubmits, this)
            // For example, three pending submissions show the list and the send button, while zero
            // show the empty state and hide the button.
            if (marketPriceProductSubmits.size > 0) {
                empMarketSubmit?.showContent()
                fabSendMarketPrices?.show()
            } else {
                empMarketSubmit?.showEmpty()
                fabSendMarketPrices?.hide()
            }

            fabSendMarketPrices?.setOnClickListener {
                // Cleared first so repeated taps do not pile up copies; two taps with three
                // submissions leave three entries, not six.
                marketPriceDataList.clear()
                // Each submission must have marketPriceData, since the !! throws otherwise, and
                // that throw is not caught by the surrounding try.
                for (i in marketPriceProductSubmits.indices) {

                    // Get an unmanaged copy of the market price data
                    marketPriceDataList.add(
                        MainApplication.realm.copyFromRealm(marketPriceProductSubmits[i].marketPriceData!!)
                    )
                }
                confirmAndSend(marketPriceDataList)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun confirmAndSend(marketPriceDataList: List<MarketPriceData>) {
        // An empty list shows the empty_prices snackbar anchored to coodLl.
        if (marketPriceDataList.size <= 0) {
            Snackbar.make(coodLl!!, getString(R.string.empty_prices), Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Handle back arrow
        if (item.itemId == android.R.id.home) {
            finish()
        }
        // The home arrow closes the screen, and the result of the superclass handler is still
        // returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Re-queries on every return to the screen, so submissions added or removed elsewhere are
     * reflected. The !! assumes onCreate already found the views; any failure is only printed.
     */
    override fun onResume() {
        super.onResume()
        try {
            // Fetch pending market price submissions
            marketPriceProductSubmits = MainApplication.realm.query<MarketPriceProductSubmit>().find()

            // update market prices adapter
            recyclerView!!.adapter = MarketPriceSubmitAdapter(this.applicationContext, marketPriceProductSubmits, this)
            if (marketPriceProductSubmits.size > 0) {
                empMarketSubmit!!.showContent()
                fabSendMarketPrices!!.show()
            } else {
                empMarketSubmit!!.showEmpty()
                fabSendMarketPrices!!.hide()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * position is the adapter row the user asked to delete.
     */
    override fun onMarketPriceDelete(position: Int) {
        MaterialDialog.Builder(this)
            .title(R.string.confirm_delete)
            .content(R.string.confirm_delete_content)
            .positiveText(R.string.hint_delete)
            .negativeText(R.string.cancel)
            .onPositive { dialog: MaterialDialog, which: DialogAction ->
                lifecycleScope.launch {
                    MainApplication.realm?.write {
                        try {
                            // Fetch list
                            val submits = this.query<MarketPriceProductSubmit>().find()

                            // Look up the item at the given position
                            val data = submits?.get(position)
                            if (data != null) {
                                delete(data)

                                // Refresh UI, on the main thread: the write runs on Realm's writer
                                // thread.
                                runOnUiThread {
                                    recyclerView?.adapter?.notifyDataSetChanged()

                                    Toast.makeText(
                                        this@MarketPriceSubmissionsActivity.applicationContext,
                                        getString(R.string.deleted), Toast.LENGTH_SHORT
                                    ).show()
                                }
                            } else {
                                runOnUiThread {
                                    Toast.makeText(
                                        this@MarketPriceSubmissionsActivity.applicationContext,
                                        "Item not found!",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        } catch (e: Exception) {
                            // Catching inside the write block means the error does not escape the
                            // transaction; only the toast reports it.
                            runOnUiThread {
                                Toast.makeText(
                                    this@MarketPriceSubmissionsActivity.applicationContext,
                                    "Failed to delete: ${e.message}",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            }.show()
    }

}
