/*
 * Lists the supermarket price rows stored in the local Realm database, lets the user delete one
 * row, and passes all stored rows to IO.postAllSuperMarketPrices in one call. onCreate finds the
 * views and loads the rows, and onResume queries again and builds a new adapter, so the list is
 * reloaded each time the activity resumes. The send button turns each stored row into a
 * SuperMarketData and hands the list to confirmAndSend. The adapter reports deletions through
 * onSupermarketPriceDelete with a row position. The empty view and the send button follow the row
 * count.
 */
package com.torvavia.amis.activity

import android.os.Bundle
import android.text.TextUtils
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
import com.torvavia.amis.adapter.SuperMarketPriceSubmitAdapter
import com.torvavia.amis.io.IO
import com.torvavia.amis.model.SuperMarketData
import com.torvavia.amis.model.SuperMarketSubmitData
import com.torvavia.amis.widget.MyDividerItemDecoration
import kotlinx.coroutines.launch

class SuperMarketPriceSubmissionsActivity : BaseActivity(),
    SuperMarketPriceSubmitAdapter.SuperMarketPriceAdapterListener {

    /**
     * Holds the latest query result. It is replaced in onCreate and onResume and read by the send
     * listener, and each adapter gets the list it was built with.
     */
    private var supermarketPriceSubmits: List<SuperMarketSubmitData> = ArrayList()
    /**
     * Reused buffer for the outgoing payload, cleared at the start of every tap so rows from an
     * earlier tap are not sent twice.
     */
    private val superMarketDataList: MutableList<SuperMarketData> = ArrayList()
    var recyclerView: RecyclerView? = null

    private var fabSendSuperMarketPrices: FloatingActionButton? = null

    private var coodLl: CoordinatorLayout? = null
    private var empSuperMarketSubmit: EmptyView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_supermarket_price_submissions)

        val toolbar = findViewById<Toolbar?>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        fabSendSuperMarketPrices = findViewById(R.id.fabSendSuperMarketPrices)

        coodLl = findViewById(R.id.coodLl)
        empSuperMarketSubmit = findViewById(R.id.empSuperMarketSubmit)

        recyclerView = findViewById(R.id.rvSuperMarketPrices)

        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.addItemDecoration(MyDividerItemDecoration(this, DividerItemDecoration.VERTICAL, 16))

        // The loading state is replaced in the same block by content or empty. If the query or the
        // adapter setup throws, the catch only prints the trace and the loading view stays.
        empSuperMarketSubmit?.showLoading()
        try {
             supermarketPriceSubmits =
                MainApplication.realm.query(SuperMarketSubmitData::class).find()
            recyclerView?.adapter = SuperMarketPriceSubmitAdapter(
                this,
                coodLl!!,
                supermarketPriceSubmits,
                this
            )
            // With 3 stored rows, the list and the send button are shown. With 0, the empty view
            // is shown and the button hidden, so a send cannot start from an empty first load.
            if ((supermarketPriceSubmits.size) > 0) {
                empSuperMarketSubmit?.showContent()
                fabSendSuperMarketPrices?.show()
            } else {
                empSuperMarketSubmit?.showEmpty()
                fabSendSuperMarketPrices?.hide()
            }

            fabSendSuperMarketPrices?.setOnClickListener {

                // Reads the field when clicked, not when the listener was set, so rows re-queried
                // in onResume are the ones sent; the list is built anew on every tap.
                superMarketDataList.clear()
                for (i in 0 until supermarketPriceSubmits.size) {
                    // copyFromRealm gives a detached object, so the payload is built from plain
                    // values rather than from the database object.
                    val superMarketData =
                        MainApplication.realm.copyFromRealm(supermarketPriceSubmits[i])

                    // brandId goes into the payload only when a brand name is present and brandId
                    // is not -1. A row with brandName "" or brandId -1 uses the five-argument
                    // constructor without a brand.
                    if (!TextUtils.isEmpty(superMarketData.brandName) && superMarketData.brandId != -1) {
                        superMarketDataList.add(
                            SuperMarketData(
                                superMarketData.townId,
                                superMarketData.productId,
                                superMarketData.supermarketId,
                                superMarketData.weightId,
                                superMarketData.price,
                                superMarketData.brandId
                            )
                        )
                    } else {
                        superMarketDataList.add(
                            SuperMarketData(
                                superMarketData.townId,
                                superMarketData.productId,
                                superMarketData.supermarketId,
                                superMarketData.weightId,
                                superMarketData.price
                            )
                        )
                    }
                }

                confirmAndSend(superMarketDataList)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * A non-empty list goes to a new IO instance along with the coordinator, empty view and send
     * button, so IO can update them. An empty list only shows the empty_prices snackbar. The
     * double-bang on the empty view and the button needs both to exist in the layout.
     */
    private fun confirmAndSend(superMarketDataList: List<SuperMarketData>) {
        if (superMarketDataList.size > 0) {

            val io = IO()
            io.postAllSuperMarketPrices(
                this,
                coodLl,
                empSuperMarketSubmit!!,
                fabSendSuperMarketPrices!!,
                superMarketDataList
            )


        } else {
            Snackbar.make(
                coodLl!!,
                getString(R.string.empty_prices),
                Snackbar.LENGTH_SHORT
            ).show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Respond to the action bar's Up/Home button
        if (item.itemId == android.R.id.home) {
            // finish() only ends the activity; the call still falls through to the superclass
            // result below.
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Also runs right after onCreate, so the first display queries twice. The double-bangs here
     * throw if a view is missing, and the catch below swallows that error.
     */
    override fun onResume() {
        super.onResume()

        try {
            supermarketPriceSubmits =
                MainApplication.realm.query(SuperMarketSubmitData::class).find()
            // A new adapter is built rather than notifying the old one, because each adapter holds
            // the list passed to its constructor.
            recyclerView!!.adapter = SuperMarketPriceSubmitAdapter(
                this,
                coodLl!!,
                supermarketPriceSubmits,
                this
            )
            if ((supermarketPriceSubmits.size) > 0) {
                empSuperMarketSubmit!!.showContent()
                fabSendSuperMarketPrices!!.show()
            } else {
                empSuperMarketSubmit!!.showEmpty()
                fabSendSuperMarketPrices!!.hide()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onSupermarketPriceDelete(position: Int) {
        // Tied to the activity lifecycle, so the deletion is cancelled if the activity is
        // destroyed first.
        // The write block runs on Realm's writer thread, so the list and the toasts are updated
        // on the main thread.
        lifecycleScope.launch {
            MainApplication.realm?.write {
                try {
                    // The position from the adapter indexes a fresh query inside the write, so it
                    // points at the same row only while both queries return rows in the same
                    // order. An out-of-range position makes get throw, which leads to the "Failed
                    // to delete" toast below.
                    val data =
                        this.query(SuperMarketSubmitData::class)
                            .find()
                            .get(position)

                    // Delete the item if found
                    data?.let {
                        // The delete is committed when the write block returns.
                        this.delete(it)  // Delete the item from the database
                        runOnUiThread {
                            // The field supermarketPriceSubmits is not queried again here; the
                            // next full reload happens in onResume.
                            recyclerView?.adapter?.notifyDataSetChanged()
                            Toast.makeText(applicationContext, getString(R.string.deleted), Toast.LENGTH_SHORT)
                                .show()
                        }
                    } ?: runOnUiThread {
                        // Handle case where item is not found
                        Toast.makeText(applicationContext, "Item not found!", Toast.LENGTH_SHORT)
                            .show()
                    }
                } catch (e: Exception) {
                    // Handle any exceptions during deletion
                    runOnUiThread {
                        Toast.makeText(
                            applicationContext,
                            "Failed to delete: ${e.message}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }

}
