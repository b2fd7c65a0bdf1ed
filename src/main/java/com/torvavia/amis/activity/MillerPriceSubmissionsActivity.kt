/*
 * Shows the miller price entries stored in Realm as a list, lets the user delete one entry at a
 * time, and sends all of them in one batch. onCreate and onResume both query every
 * MillerSubmitData row, give the result to a new MillerPriceSubmitAdapter, and switch the empty
 * view and send button depending on whether any rows exist. The send button copies each row into a
 * MillerData and passes the list to IO.postAllMillerPrices, together with the coordinator layout,
 * the empty view and the button. The adapter reports deletions back through onMillerPriceDelete,
 * which asks for confirmation and then removes the row inside a Realm write.
 */
package com.torvavia.amis.activity

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.santalu.emptyview.EmptyView
import com.torvavia.amis.MainApplication
import com.torvavia.amis.R
import com.torvavia.amis.adapter.MillerPriceSubmitAdapter
import com.torvavia.amis.io.IO
import com.torvavia.amis.model.MillerData
import com.torvavia.amis.model.MillerSubmitData
import com.torvavia.amis.widget.MyDividerItemDecoration

import io.realm.kotlin.ext.query

import java.util.ArrayList

import kotlinx.coroutines.launch

class MillerPriceSubmissionsActivity : BaseActivity(), MillerPriceSubmitAdapter.MillerPriceAdapterListener {

    /**
     * Holds the latest query result, which the send handler and the adapter both read; onCreate
     * and onResume reassign it.
     */
    private lateinit var millerSubmitDataList: List<MillerSubmitData>
    /**
     * Buffer of outgoing entries that is reused across taps of the send button.
     */
    private val millerDataList: MutableList<MillerData> = ArrayList()

    //ui variables
    private var fabSendMillerPrices: FloatingActionButton? = null
    private var coodLl: CoordinatorLayout? = null
    private var empMillerSubmit: EmptyView? = null

    internal var recyclerView: RecyclerView? = null

    public override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_miller_price_submissions)

        // Assigned an empty list first so the lateinit property is initialised even if the query
        // below throws.
        millerSubmitDataList = ArrayList()

        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        //ui variables
        fabSendMillerPrices = findViewById(R.id.fabSendMillerPrices)
        coodLl = findViewById(R.id.coodLl)
        empMillerSubmit = findViewById(R.id.empMillerSubmit)

        recyclerView = findViewById(R.id.rvMillerPrices)
        recyclerView?.layoutManager = LinearLayoutManager(this)
        recyclerView?.addItemDecoration(
            MyDividerItemDecoration(
                this, DividerItemDecoration.VERTICAL, 16
            )
        )
        // The loading state stays until the query decides between content and empty. If the query
        // throws, the catch only prints the trace, so the view stays in loading.
        empMillerSubmit?.showLoading()

        try {
            millerSubmitDataList = MainApplication.realm.query<MillerSubmitData>().find()

            recyclerView?.adapter = MillerPriceSubmitAdapter(millerSubmitDataList, this)
            if (millerSubmitDataList.size > 0) {
                empMillerSubmit?.showContent()
                fabSendMillerPrices?.show()
            } else {
                empMillerSubmit?.showEmpty()
                fabSendMillerPrices?.hide()
            }


            // The handler reads millerSubmitDataList when it is tapped, so it sends whatever
            // result onResume last assigned.
            fabSendMillerPrices?.setOnClickListener { view: View? ->
                // Built anew on every tap, so a second send posts each stored price once.
                millerDataList.clear()
                for (count in millerSubmitDataList.indices) {
                    // copyFromRealm returns an unmanaged copy, so its fields are read without
                    // depending on the managed object.
                    val data = MainApplication.realm.copyFromRealm(millerSubmitDataList[count])
                    // The six-argument form with the brand is used only when brandName is
                    // non-empty and brandId is not -1. For example, a name with brandId -1, or
                    // brandId 5 with an empty name, takes the five-argument form.
                    if (!data.brandName.isNullOrEmpty() && data.brandId != -1) {
                        millerDataList.add(
                            MillerData(
                                data.townId, data.productId,
                                data.millerId, data.weightId, data.price, data.brandId
                            )
                        )
                    } else {
                        millerDataList.add(
                            MillerData(
                                data.townId, data.productId,
                                data.millerId, data.weightId, data.price
                            )
                        )
                    }
                }
                confirmAndSend(millerDataList)
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Posts only when at least one entry exists. With no stored rows it just shows a snackbar. The
     * non-null assertions rely on onCreate having bound the views before the button can be tapped.
     */
    private fun confirmAndSend(millerDataList: List<MillerData>) {
        if (millerDataList.size > 0) {
            IO().postAllMillerPrices(
                this,
                coodLl,
                empMillerSubmit!!,
                fabSendMillerPrices!!,
                millerDataList
            )
        } else {
            Snackbar.make(coodLl!!, getString(R.string.empty_prices), Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow closes this screen; the item is still passed on to super.
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Re-runs the same query and rebuilds the adapter, so changes made elsewhere appear on return;
     * on first start this repeats onCreate's work. A null view here throws inside the try and is
     * only printed.
     */
    public override fun onResume() {
        super.onResume()

        try {
            millerSubmitDataList = MainApplication.realm.query<MillerSubmitData>().find()

            recyclerView!!.adapter = MillerPriceSubmitAdapter(millerSubmitDataList, this)
            if (millerSubmitDataList.size > 0) {
                empMillerSubmit!!.showContent()
                fabSendMillerPrices!!.show()
            } else {
                empMillerSubmit!!.showEmpty()
                fabSendMillerPrices!!.hide()
            }

        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Called by the adapter with the tapped row's position. Nothing happens unless the dialog's
     * positive button is pressed.
     */
    override fun onMillerPriceDelete(position: Int) {
        // show dialog
        val activity: Activity = this
        MaterialDialog.Builder(this)
            .title(R.string.confirm_delete)
            .content(R.string.confirm_delete_content)
            .positiveText(R.string.hint_delete)
            .negativeText(R.string.cancel)
            .onPositive { _, _ ->
                val results = MainApplication.realm.query<MillerSubmitData>().find()
                // The write is launched in lifecycleScope, so it is tied to this activity's
                // lifecycle.
                lifecycleScope.launch {
                    MainApplication.realm?.write {
                        try {
                            // The position is looked up in a fresh query, so it relies on that
                            // query keeping the same order as the list the adapter was given. An
                            // out-of-range index is caught below and shown as a toast. Results
                            // queried outside the write are frozen; findLatest gives the live row.
                            val millerSubmitDataObjectToDelete: MillerSubmitData? = findLatest(results[position])

                            // The write runs on Realm's writer thread; the list and the toasts are
                            // updated on the main thread.
                            if (millerSubmitDataObjectToDelete != null) {
                                // The delete commits when the write block returns without
                                // throwing.
                                delete(millerSubmitDataObjectToDelete)
                                runOnUiThread {
                                    // Refreshes the existing adapter rather than creating a new
                                    // one; only onResume builds a fresh adapter from a new query.
                                    recyclerView?.adapter?.notifyDataSetChanged()
                                    Toast.makeText(activity.applicationContext, getString(R.string.deleted), Toast.LENGTH_SHORT).show()
                                }
                            } else {
                                runOnUiThread { Toast.makeText(activity.applicationContext, "Item not found!", Toast.LENGTH_SHORT).show() }
                            }
                        } catch (ex: Exception) {
                            runOnUiThread { Toast.makeText(activity.applicationContext, "Failed to delete: ${ex.message}", Toast.LENGTH_SHORT).show() }
                        }
                    }
                }
            }
            .show()
    }
}
