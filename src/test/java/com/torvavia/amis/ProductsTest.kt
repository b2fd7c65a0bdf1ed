/*
 * Every test signs in first. Categories and their products are listed, filtered through the
 * toolbar search and opened; tapping a product opens a MaterialDialog whose rows depend on the
 * product and account, and submitting it opens a second, confirming dialog that posts to
 * ApiServer. Market prices need a GPS fix, so the Before step turns GPS on and fix delivers one.
 * Pending records are also written straight into Realm to check the submission lists and badges,
 * and a last test cuts the network to check that each error view retries when tapped.
 */
package com.torvavia.amis

import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.santalu.emptyview.EmptyView
import com.torvavia.amis.activity.BorderPriceSubmissionsActivity
import com.torvavia.amis.activity.MainActivity
import com.torvavia.amis.activity.MarketPriceSubmissionsActivity
import com.torvavia.amis.activity.ProductsActivity
import com.torvavia.amis.fragment.CategoryFragment
import com.torvavia.amis.model.BorderPriceData
import com.torvavia.amis.model.BorderPriceProductSubmit
import com.torvavia.amis.model.MarketPriceData
import com.torvavia.amis.model.MarketPriceProductSubmit
import com.torvavia.amis.model.Product
import io.realm.kotlin.ext.query
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Categories, products, market prices, border volumes, pending lists, no network. */
class ProductsTest : AppTest() {
    /**
     * Getters, so each use reads the current test's application and not one from an earlier test.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val locationManager get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    @Before
    fun gpsOn() {
        // The provider is on, but no location exists until fix supplies one.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    private fun list(parent: View, id: Int): RecyclerView = parent.findViewById(id)

    private fun categories(main: MainActivity): RecyclerView {
        val rv = list(main.window.decorView, R.id.rvProducts)
        // ApiServer has three categories; counting children waits until they are laid out, not
        // just loaded.
        waitFor("the categories") { rv.childCount == 3 }
        return rv
    }

    private fun openCategory(main: MainActivity, name: String): ProductsActivity {
        val rv = categories(main)
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { texts(it).contains(name) }.performClick()
        // Tapping a category row starts ProductsActivity, which follow builds from the recorded
        // intent.
        return follow(main, ProductsActivity::class.java)
    }

    private fun products(activity: ProductsActivity, count: Int): RecyclerView {
        val rv = list(activity.window.decorView, R.id.rvProducts)
        // Waits for exactly count laid-out rows, so callers must pass the size they expect.
        waitFor("$count products") { rv.childCount == count }
        return rv
    }

    private fun tapProduct(activity: ProductsActivity, count: Int, name: String): MaterialDialog {
        val rv = products(activity, count)
        (0 until rv.childCount).map { rv.getChildAt(it) }.first { texts(it).any { t -> t.startsWith(name) } }.performClick()
        // The product dialog is the latest one shown after the tap.
        return ShadowDialog.getLatestDialog() as MaterialDialog
    }

    private fun search(toolbar: Toolbar, query: String) {
        (toolbar.menu.findItem(R.id.action_search).actionView as SearchView).setQuery(query, false)
    }

    /** A GPS fix, delivered on the main thread as a device delivers it. */
    private fun fix() {
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -1.2921; longitude = 36.8219; time = System.currentTimeMillis()
        })
        // Idling runs the listener callbacks queued on the main looper, so the fix has reached the
        // app when fix returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Shorthands over a dialog's view: set a field's text, read a field layout's error, test a
     * row's visibility.
     */
    private fun MaterialDialog.edit(id: Int, text: String) = view.findViewById<TextInputEditText>(id).setText(text)
    private fun MaterialDialog.error(id: Int) = view.findViewById<TextInputLayout>(id).error?.toString()
    private fun MaterialDialog.shown(id: Int) = view.findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun categoriesFilterAndOpenTheirProducts() {
        val main = signIn()
        // Categories come in this order, one text per row.
        assertEquals(listOf("Cereals", "Livestock", "Vegetables"), rows(categories(main)))

        search(main.findViewById(R.id.toolbar), "live")
        val rv = list(main.window.decorView, R.id.rvProducts)
        // Search ignores case: "live" leaves only Livestock.
        waitFor("the filter") { rows(rv) == listOf("Livestock") }

        rv.getChildAt(0).performClick()
        val products = follow(main, ProductsActivity::class.java)
        // The products screen titles itself with the category and lists only its products, each
        // row as name then category.
        assertEquals("Livestock", products.supportActionBar!!.title)
        assertEquals(listOf("Cattle Livestock"), rows(products(products, 1)))
    }

    @Test
    fun productsOfACategoryFilterBySearch() {
        val products = openCategory(signIn(), "Cereals")
        assertEquals(listOf("Maize Cereals", "Rice Cereals"), rows(products(products, 2)))

        search(products.findViewById(R.id.toolbar), "ric")
        // Three letters are enough to filter to one product.
        waitFor("the filter") { rows(list(products.window.decorView, R.id.rvProducts)) == listOf("Rice Cereals") }

        // Recreated by the system, as on rotation, the list reads its category back; leaving it
        // stops its location updates.
        val listeners = { shadowOf(locationManager).locationUpdateListeners.size }
        // Listener count before the second screen exists, so its own registration can be spotted.
        val before = listeners()
        // A second screen from the same intent is built to watch its location listener.
        val screen = Robolectric.buildActivity(ProductsActivity::class.java, products.intent).setup()
        waitFor("the location updates") { listeners() > before }
        // Recreating rebuilds the activity; it must list the category's products again from its
        // intent, unfiltered.
        screen.recreate()
        assertEquals(listOf("Maize Cereals", "Rice Cereals"), rows(products(screen.get(), 2)))
        // Tearing down through pause, stop and destroy must remove the listener it registered.
        screen.pause().stop().destroy()
        waitFor("the location updates to stop") { listeners() == before }
    }

    @Test
    @Config(qualifiers = "fr")
    fun frenchNamesShowInAFrenchLocale() {
        val products = openCategory(signIn(), "Cereals")
        // The French resources give the product's French name, while the category text stays as
        // before.
        assertEquals(listOf("Maïs Cereals", "Rice Cereals"), rows(products(products, 2)))

        search(products.findViewById(R.id.toolbar), "maï")
        // Search matches the shown, accented name.
        waitFor("the filter") { rows(list(products.window.decorView, R.id.rvProducts)) == listOf("Maïs Cereals") }
    }

    @Test
    fun marketPriceIsValidatedConfirmedAndPostedWithTheLocation() {
        val dialog = tapProduct(openCategory(signIn(), "Cereals"), 2, "Maize")
        // Maize comes with classification and grade choices but no livestock rows.
        waitFor("classifications and grades") { dialog.shown(R.id.ll_classification) && dialog.shown(R.id.ll_grade) }
        assertTrue(!dialog.shown(R.id.ll_age) && !dialog.shown(R.id.ll_sex) && !dialog.shown(R.id.ll_size))
        assertEquals("Colour", dialog.view.findViewById<TextView>(R.id.tv_title_classification).text.toString())
        val submit = dialog.view.findViewById<Button>(R.id.btnSubmit)

        submit.performClick()
        // An empty form fails with the one-field-required error on the volume field.
        assertEquals(string(R.string.error_one_field_required), dialog.error(R.id.txtInptVolume))

        dialog.edit(R.id.edtWholesalePrice, ".")
        submit.performClick()
        // A lone dot is no price.
        assertEquals(string(R.string.error_field_required), dialog.error(R.id.txtInptWholesalePrice))

        dialog.edit(R.id.edtWholesalePrice, "120")
        submit.performClick()
        // A wholesale price without its unit of measure is refused.
        assertEquals(string(R.string.error_wholesale_field_required), dialog.error(R.id.txtInptWholesaleUnitOfMeasure))

        dialog.edit(R.id.edtWholesaleUnitOfMeasure, "90")
        dialog.edit(R.id.edtRemarks, "Dry season")
        // Selection index 1 is Grade 2, which is posted as grade 2 below.
        dialog.view.findViewById<Spinner>(R.id.spnGrade).setSelection(1)
        submit.performClick()
        val confirm = ShadowDialog.getLatestDialog() as MaterialDialog
        // The confirmation is a new dialog; the form stays open under it.
        assertTrue(confirm !== dialog)
        val confirmed = texts(confirm.customView!!)
        // The confirmation lists the entered values and the chosen classification and grade.
        assertTrue(confirmed.toString(), confirmed.containsAll(listOf("120", "90", "White", "Grade 2")))

        // Count of posted prices before, to prove the refused confirm posts nothing.
        val before = ApiServer.received("prices").size
        confirm.getActionButton(DialogAction.POSITIVE).performClick()
        // No fix yet: confirm is refused with a toast asking for location, and nothing is posted.
        assertEquals(string(R.string.turn_on_locaion), ShadowToast.getTextOfLatestToast())
        assertEquals(before, ApiServer.received("prices").size)

        fix()
        confirm.getActionButton(DialogAction.POSITIVE).performClick()
        // After a fix, the same confirm posts; the toast carries the server's reply.
        waitFor("the server's answer") { ShadowToast.getTextOfLatestToast() == "1 prices received" }
        val posted = ApiServer.received("prices").last()
        assertEquals(1, posted["product_id"].asInt)
        assertEquals(10, posted["market_id"].asInt)
        assertEquals(2, posted["grade"].asInt)
        // lat is posted as a string, taken from the simulated fix.
        assertEquals("-1.2921", posted["lat"].asString)
        assertEquals("Dry season", posted["remarks"].asString)
        // Both dialogs close after a successful post.
        assertTrue(!dialog.isShowing && !confirm.isShowing)
    }

    @Test
    fun livestockAsksForAMarketPriceWithAgeSexAndSize() {
        val dialog = tapProduct(openCategory(signIn(), "Livestock"), 1, "Cattle")
        // Age, sex and size replace classification for livestock.
        waitFor("the ages") { dialog.shown(R.id.ll_age) }

        // The wholesale field is relabelled as market price, and retail price and unit of measure
        // are hidden.
        assertEquals(string(R.string.market_price), dialog.view.findViewById<TextInputLayout>(R.id.txtInptWholesalePrice).hint)
        assertTrue(dialog.shown(R.id.ll_sex) && dialog.shown(R.id.ll_size) && !dialog.shown(R.id.ll_classification))
        assertTrue(!dialog.shown(R.id.txtInptRetailPrice) && !dialog.shown(R.id.txtInptWholesaleUnitOfMeasure))
    }

    @Test
    fun borderVolumeIsValidatedConfirmedAndPosted() {
        // This account gets a border volume form with source and destination countries in place of
        // the market price form.
        val products = openCategory(signIn("bsmith", "border1"), "Cereals")
        // While another write holds the store the countries cannot load, and submit is tapped first.
        val dialog = MainApplication.realm.writeBlocking {
            // writeBlocking hands back the block's value, so the dialog leaves the write for the
            // rest of the test.
            tapProduct(products, 2, "Maize").apply {
                view.findViewById<Button>(R.id.btnSubmit).performClick()
                // Validation works before the countries load.
                assertEquals(string(R.string.error_field_required), error(R.id.txtInptVolume))
            }
        }
        val source = dialog.view.findViewById<Spinner>(R.id.spnSource)
        val submit = dialog.view.findViewById<Button>(R.id.btnSubmit)
        // Once the write ends, the three countries load.
        waitFor("the countries") { source.adapter?.count == 3 }

        dialog.edit(R.id.edtVolume, ".")
        submit.performClick()
        // A lone dot is no volume either.
        assertEquals(string(R.string.error_field_required), dialog.error(R.id.txtInptVolume))
        dialog.edit(R.id.edtVolume, "40")
        submit.performClick()
        // Source and destination start on the same country, so a complete form is still refused
        // until one changes.
        assertEquals(string(R.string.source_destination_same), ShadowToast.getTextOfLatestToast())

        // Moving destination to the second country lets the form through.
        dialog.view.findViewById<Spinner>(R.id.spnDest).setSelection(1)
        submit.performClick()
        val confirm = ShadowDialog.getLatestDialog() as MaterialDialog
        // The confirmation lists the direction, both countries and the volume.
        assertTrue(texts(confirm.customView!!).containsAll(listOf("Import", "Kenya", "Uganda", "40")))

        confirm.getActionButton(DialogAction.POSITIVE).performClick()
        waitFor("the server's answer") { ShadowToast.getTextOfLatestToast() == "1 volumes received" }
        val posted = ApiServer.received("volumes").last()
        // The post carries the chosen destination and the volume as entered.
        assertEquals("Uganda", posted["destination"].asString)
        assertEquals(40f, posted["volume"].asFloat)
    }

    @Test
    fun pendingSubmissionsOpenByRoleWithTheStoredCountOnTheBadge() {
        val main = signIn()
        shadowOf(main).clickMenuItem(R.id.action_products)
        val empty = follow(main, MarketPriceSubmissionsActivity::class.java)
        // With nothing stored the list shows its empty text and no send button.
        assertEquals(listOf(string(R.string.no_prices_content)), texts(empty.findViewById<EmptyView>(R.id.empMarketSubmit)))
        assertTrue(empty.findViewById<View>(R.id.fabSendMarketPrices).visibility != View.VISIBLE)

        val maize = Product(1, "Maize", "maize.png", "Cereals", "kg", "kg", 0f)
        // Two identical prices are written straight into Realm, bypassing the form, so the list
        // and badge can only learn of them from the store.
        MainApplication.realm.writeBlocking {
            repeat(2) { copyToRealm(MarketPriceProductSubmit(maize, MarketPriceData(10, 1, 5f, 150f, 120f, "jdoe"))) }
        }
        // Rebuilding the menu makes the badge reread the stored count.
        main.invalidateOptionsMenu()
        val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
        waitFor("the menu") { toolbar.menu.findItem(R.id.action_products) != null }
        // The badge shows the number of stored records.
        assertEquals("2", badge(toolbar, R.id.action_products))
        shadowOf(main).clickMenuItem(R.id.action_products)
        val pending = follow(main, MarketPriceSubmissionsActivity::class.java)
        val rows = list(pending.window.decorView, R.id.rvMarketPrices)
        waitFor("the pending prices") { rows.childCount == 2 }
        // A row shows product, category and the three stored figures.
        assertEquals("Maize Cereals 120.0 150.0 5.0", rows(rows)[0])
        rows.getChildAt(0).findViewById<View>(R.id.imgDelete).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        waitFor("the deletion") { rows.childCount == 1 }
        // Deleting a row removes its record from Realm, not only from the list.
        assertEquals(1, MainApplication.realm.query<MarketPriceProductSubmit>().find().size)

        // The border account opens border volumes from the same menu item.
        val border = signIn("bsmith", "border1")
        shadowOf(border).clickMenuItem(R.id.action_products)
        val noVolumes = follow(border, BorderPriceSubmissionsActivity::class.java)
        assertEquals(listOf(string(R.string.no_border_volumes_content)), texts(noVolumes.findViewById<EmptyView>(R.id.empBorderSubmit)))
        assertTrue(noVolumes.findViewById<View>(R.id.fabSendBorderPrices).visibility != View.VISIBLE)
        MainApplication.realm.writeBlocking {
            // Written after the empty screen was seen, so the next open must reread the store.
            copyToRealm(BorderPriceProductSubmit(maize, BorderPriceData(20, 1, "Export", "Kenya", "Uganda", 40f)))
        }
        shadowOf(border).clickMenuItem(R.id.action_products)
        val borderPending = follow(border, BorderPriceSubmissionsActivity::class.java)
        val borderRows = list(borderPending.window.decorView, R.id.rvBorderPrices)
        waitFor("the pending volumes") { borderRows.childCount == 1 }
        assertEquals("Maize Cereals Export Kenya Uganda 40.0", rows(borderRows)[0])
        borderRows.getChildAt(0).performClick()
        borderRows.getChildAt(0).findViewById<View>(R.id.imgDelete).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        waitFor("the deletion") { borderRows.childCount == 0 }
        assertTrue(MainApplication.realm.query<BorderPriceProductSubmit>().find().isEmpty())
        // A toast confirms the deletion.
        assertEquals(string(R.string.deleted), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutNetworkListsAndPostsShowTheirErrorViewWhoseTapRetries() {
        val main = signIn()
        val dialog = tapProduct(openCategory(main, "Cereals"), 2, "Rice")
        // The fix comes before the network is cut, so only the upload can fail.
        fix()

        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)
        // Every error view below must show only this connection error text.
        val error = listOf(string(R.string.error_connection))

        // A volume alone passes the form.
        dialog.edit(R.id.edtVolume, "5")
        dialog.view.findViewById<Button>(R.id.btnSubmit).performClick()
        val confirm = ShadowDialog.getLatestDialog() as MaterialDialog
        confirm.getActionButton(DialogAction.POSITIVE).performClick()
        val dialogError = confirm.customView!!.findViewById<EmptyView>(R.id.emptyview_dialog)
        // The failed post shows an error view inside the confirm dialog.
        waitFor("the dialog's error") { texts(dialogError) == error }

        val livestock = openCategory(main, "Livestock")
        val productsError = livestock.findViewById<EmptyView>(R.id.empProducts)
        // Opening another category offline puts the same error on its product list.
        waitFor("the products' error") { texts(productsError) == error }

        val navigation = main.findViewById<BottomNavigationView>(R.id.navigation)
        navigation.selectedItemId = R.id.QuestionsFragment
        // Leaving and reselecting home rebuilds the categories, which now fail to load.
        navigation.selectedItemId = R.id.CategoryFragment
        waitFor("the categories' error") {
            (shownFragment(main) as? CategoryFragment)?.view?.let { texts(it) } == error
        }
        val categoriesError = shownFragment(main).requireView().findViewById<EmptyView>(R.id.empProducts)

        // Network back: each error view's last child is its retry control, and a tap reloads.
        shadowOf(connectivity).setActiveNetworkInfo(network)
        categoriesError.getChildAt(categoriesError.childCount - 1).performClick()
        // The retried categories fill the same view that showed the error.
        waitFor("the categories") { texts(categoriesError) == listOf("Cereals", "Livestock", "Vegetables") }
        productsError.getChildAt(productsError.childCount - 1).performClick()
        // Livestock's one product, as name and category.
        waitFor("the products") { texts(productsError) == listOf("Cattle", "Livestock") }
        dialogError.getChildAt(dialogError.childCount - 1).performClick()
        // The retried post goes through once the network is back.
        waitFor("the server's answer") { ShadowToast.getTextOfLatestToast() == "1 prices received" }
    }
}
