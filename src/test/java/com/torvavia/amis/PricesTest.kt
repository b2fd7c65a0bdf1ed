/*
 * Both tests run one shared journey on a price form: pick a town and see its traders, pick a
 * product that has no brands, check price validation, save, be refused a duplicate, save a second
 * price, then list, delete one and send the rest. The send first fails offline and is retried; the
 * retry must post only the remaining price and leave the list empty. Spinners are driven through
 * their search dialog as a user would.
 */
package com.torvavia.amis

import android.app.Activity
import android.net.ConnectivityManager
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.textfield.TextInputLayout
import com.santalu.emptyview.EmptyView
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import com.torvavia.amis.activity.MillerPriceSubmissionsActivity
import com.torvavia.amis.activity.NewMillerPriceActivity
import com.torvavia.amis.activity.NewSupermarketPriceActivity
import com.torvavia.amis.activity.SuperMarketPriceSubmissionsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Supermarket and miller prices, from the form to the server. */
class PricesTest : AppTest() {

    /** Picks an item through the searchable spinner's dialog, as a user types and taps. */
    private fun pick(spinner: SearchableSpinner, label: String) {
        // selectedView exists only once the spinner has laid out its first item.
        waitFor("the spinner to show") { spinner.selectedView != null }
        spinner.performClick()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val list = dialog.findViewById<ListView>(com.toptoche.searchablespinner.R.id.listItems)
        // The first three letters, e.g. "Ric" for Rice, must narrow the list to one row, which is
        // then tapped.
        dialog.findViewById<EditText>(com.toptoche.searchablespinner.R.id.search).setText(label.take(3))
        waitFor("the search") { list.adapter.count == 1 }
        // The row view is built through the adapter so the click carries a real view.
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        waitFor("the selection of $label") { spinner.selectedItem.toString() == label }
    }

    /**
     * Parameters give the form, its menu item and the list screen it opens, the trader spinner and
     * label, a town and the first trader expected there, the endpoint ApiServer records and its
     * reply text.
     */
    private fun savesListsDeletesAndSendsPrices(
        form: Class<out Activity>, menuItem: Int, list: Class<out Activity>, trader: Int, traderLabel: Int,
        town: String, trader1: String, endpoint: String, answer: String
    ) {
        val activity = Robolectric.buildActivity(form).setup().get()
        val traders = activity.findViewById<SearchableSpinner>(trader)
        // The trader spinner gets an adapter only after the form data has loaded.
        waitFor("the form's data") { traders.adapter != null }
        pick(activity.findViewById(R.id.spnTown), town)
        // Picking a town refills the trader spinner with that town's traders.
        waitFor("the town's traders") { traders.adapter.getItem(0).toString() == trader1 }
        assertEquals(View.VISIBLE, activity.findViewById<TextView>(traderLabel).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.spnBrand).visibility)
        pick(activity.findViewById(R.id.spnProduct), "Rice")
        // Choosing Rice must hide the brand row.
        waitFor("the brand row to hide") { activity.findViewById<View>(R.id.spnBrand).visibility == View.GONE }

        val price = activity.findViewById<EditText>(R.id.edtPrice)
        val send = activity.findViewById<View>(R.id.fabSend)
        send.performClick()
        assertEquals(string(R.string.error_field_required), activity.findViewById<TextInputLayout>(R.id.txtInptPrice).error)
        // A lone dot counts as missing, like an empty field.
        price.setText(".")
        send.performClick()
        assertEquals(string(R.string.error_field_required), activity.findViewById<TextInputLayout>(R.id.txtInptPrice).error)

        price.setText("250")
        send.performClick()
        waitFor("the saved price") { ShadowToast.getTextOfLatestToast() == string(R.string.price_submitted) }
        // A saved price clears the field for the next entry.
        assertEquals("", price.text.toString())
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        assertEquals("1", badge(toolbar, menuItem))

        pick(activity.findViewById(R.id.spnTown), town)
        pick(activity.findViewById(R.id.spnProduct), "Rice")
        price.setText("250")
        send.performClick()
        // Town, product and price as before are refused as already submitted; a different price is
        // then saved.
        waitFor("the refusal") { snackbarText(activity) == string(R.string.already_submitted) }
        price.setText("300")
        send.performClick()
        waitFor("the second price") { badge(toolbar, menuItem) == "2" }

        shadowOf(activity).clickMenuItem(menuItem)
        val submissions = follow(activity, list)
        val rv = submissions.findViewById<RecyclerView>(
            if (endpoint == "millers") R.id.rvMillerPrices else R.id.rvSuperMarketPrices)
        waitFor("the prices") { rv.childCount == 2 }
        // Rows show trader and town, product, brand as N/A, weight and price; the first is the 250
        // one.
        assertEquals("$trader1,$town Rice N/A 1 kg 250.0", rows(rv)[0])
        rv.getChildAt(0).findViewById<View>(R.id.imgDelete).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        // Deleting the first row leaves only the 300 price.
        waitFor("the deletion") { rv.childCount == 1 }

        // A send that fails and is tapped again posts the stored price once.
        val sendAll = submissions.findViewById<View>(
            if (endpoint == "millers") R.id.fabSendMillerPrices else R.id.fabSendSuperMarketPrices)
        val connectivity = shadowOf(activity.getSystemService(ConnectivityManager::class.java))
        val network = activity.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        // With no active network the send fails and the price stays stored.
        connectivity.setActiveNetworkInfo(null)
        sendAll.performClick()
        waitFor("the failure") { snackbarText(submissions) == string(R.string.err_uploading_data) }
        connectivity.setActiveNetworkInfo(network)
        sendAll.performClick()
        waitFor("the server's answer") { snackbarText(submissions) == answer }
        // The post is the 300 price; the deleted one never goes out.
        val posted = ApiServer.received(endpoint).last()
        assertEquals(2, posted["product_id"].asInt)
        assertEquals(300f, posted["price"].asFloat)
        // Once sent, the stored prices are gone and the empty view shows.
        assertEquals(listOf(string(if (endpoint == "millers") R.string.no_miller_prices_content else R.string.no_supermarket_prices_content)),
            texts(submissions.findViewById<EmptyView>(if (endpoint == "millers") R.id.empMillerSubmit else R.id.empSuperMarketSubmit)))
    }

    /**
     * Supermarket variant: its form, menu item, list, spinner and endpoint.
     */
    @Test
    fun supermarketPricesAreSavedListedDeletedAndSent() = savesListsDeletesAndSendsPrices(
        NewSupermarketPriceActivity::class.java, R.id.action_supermarket_prices,
        SuperMarketPriceSubmissionsActivity::class.java, R.id.spnSupermarket, R.id.tvSupermarket,
        "Kisumu", "Lakeside Stores", "supermarkets", "1 supermarket prices received"
    )

    /**
     * Miller variant of the same journey.
     */
    @Test
    fun millerPricesAreSavedListedDeletedAndSent() = savesListsDeletesAndSendsPrices(
        NewMillerPriceActivity::class.java, R.id.action_miller_prices,
        MillerPriceSubmissionsActivity::class.java, R.id.spnMiller, R.id.tvMiller,
        "Eldoret", "Rift Valley Millers", "millers", "1 miller prices received"
    )
}
