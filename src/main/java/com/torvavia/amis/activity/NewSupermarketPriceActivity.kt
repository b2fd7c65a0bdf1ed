/*
 * Runs a form for entering one price, and the count of prices already stored shows as a badge on a
 * menu icon. onCreate hands the spinners and labels to IO.getSuperMarketData, and the send button
 * calls validateAndSend. validateAndSend checks the typed price and reads the ids and names from
 * the launching Intent's extras, not from the spinners. It then picks one of four
 * SuperMarketSubmitData constructors, refuses a row that matches one already stored in Realm, and
 * otherwise writes it in a coroutine. The badge is recounted when the menu is built, after each
 * write and in onResume; the no-argument setBadgeCount needs the icon field that
 * onCreateOptionsMenu sets.
 */
package com.torvavia.amis.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.lifecycleScope

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.santalu.emptyview.EmptyView
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import com.torvavia.amis.MainApplication
import com.torvavia.amis.R
import com.torvavia.amis.io.IO
import com.torvavia.amis.model.SuperMarketSubmitData
import com.torvavia.amis.util.FormUtils
import com.torvavia.amis.widget.BadgeDrawable

import io.realm.kotlin.ext.query

import kotlinx.coroutines.launch

class NewSupermarketPriceActivity : BaseActivity() {
    private lateinit var empNewSupermarketPrice: EmptyView
    private lateinit var spnTown: SearchableSpinner
    private lateinit var spnProduct: SearchableSpinner
    private lateinit var spnSupermarket: SearchableSpinner
    private lateinit var spnWeight: Spinner
    private lateinit var spnBrand: SearchableSpinner
    private lateinit var txtInptPrice: TextInputLayout
    private lateinit var edtPrice: TextInputEditText
    private lateinit var tvSupermarket: TextView
    private lateinit var tvProductBrand: TextView
    private lateinit var coodSupermarketPrice: CoordinatorLayout

    /**
     * Each id is paired with the name field after it, and -1 means the value was absent. They stay
     * at these defaults until validateAndSend copies them from the intent extras.
     */
    private var townId: Int = -1
    private var townName: String? = null
    private var productId: Int = -1
    private var productName: String? = null
    private var superMarketId: Int = -1
    private var superMarketName: String? = null
    private var weightId: Int = -1
    private var weightName: String? = null
    private var brandId: Int = -1
    private var brandName: String? = null

    /**
     * Holds the layer-list icon of the prices menu item, whose ic_badge layer shows the count; it
     * stays null until onCreateOptionsMenu has run.
     */
    private var icon: LayerDrawable? = null
    private var itemSupermarketPrices: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_supermarket_price)
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        empNewSupermarketPrice = findViewById(R.id.empNewSupermarketPrice)
        coodSupermarketPrice = findViewById(R.id.coodSupermarketPrice)
        spnTown = findViewById(R.id.spnTown)
        spnProduct = findViewById(R.id.spnProduct)
        spnSupermarket = findViewById(R.id.spnSupermarket)
        spnWeight = findViewById(R.id.spnWeight)
        spnBrand = findViewById(R.id.spnBrand)
        txtInptPrice = findViewById(R.id.txtInptPrice)
        edtPrice = findViewById(R.id.edtPrice)
        tvSupermarket = findViewById(R.id.tvSupermarket)
        tvProductBrand = findViewById(R.id.tvProductBrand)
        val fabSend: FloatingActionButton = findViewById(R.id.fabSend)
        fabSend.setOnClickListener { validateAndSend() }

        // Every spinner and label goes to IO for loading; nothing in this activity reads their
        // selections back.
        val io = IO()
        io.getSuperMarketData(
            this,
            empNewSupermarketPrice,
            spnTown,
            spnProduct,
            spnSupermarket,
            spnWeight,
            spnBrand,
            tvSupermarket,
            tvProductBrand
        )
    }

    private fun validateAndSend() {
        // Trimming every char up to ' ' strips spaces and control characters, so a whitespace-only
        // entry counts as empty; text that is no number, such as a lone ".", is refused too.
        val edtPriceStr = edtPrice.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(edtPriceStr) || edtPriceStr.toFloatOrNull() == null) {
            txtInptPrice.error = getString(R.string.error_field_required)
            return
        }

        txtInptPrice.isErrorEnabled = false

        // A missing int extra gives -1 and a missing string extra gives null, which the branch
        // below treats as absent.
        townId = intent.getIntExtra("townId", -1)
        townName = intent.getStringExtra("townName")
        productId = intent.getIntExtra("productId", -1)
        productName = intent.getStringExtra("productName")
        superMarketId = intent.getIntExtra("superMarketId", -1)
        superMarketName = intent.getStringExtra("superMarketName")
        weightId = intent.getIntExtra("weightId", -1)
        weightName = intent.getStringExtra("weightName")
        brandId = intent.getIntExtra("brandId", -1)
        brandName = intent.getStringExtra("brandName")

        // Brand and supermarket each count as present only when the name is non-empty and the id
        // is not -1. For example, brandId 3 with brandName "" counts as no brand. Both present
        // uses the full constructor, brand only uses the one at 136, supermarket only uses 149,
        // and neither uses 162.
        val superMarketSubmitData = if ((!TextUtils.isEmpty(brandName) && brandId != -1)
            || (!TextUtils.isEmpty(superMarketName) && superMarketId != -1)
        ) {
            if (!TextUtils.isEmpty(brandName) && brandId != -1) {
                if (!TextUtils.isEmpty(superMarketName) && superMarketId != -1) {
                    SuperMarketSubmitData(
                        townId,
                        townName,
                        productId,
                        productName,
                        superMarketId,
                        superMarketName,
                        weightId,
                        weightName,
                        edtPriceStr.toFloat(),
                        brandId,
                        brandName
                    )
                } else {
                    SuperMarketSubmitData(
                        townId,
                        townName,
                        productId,
                        productName,
                        weightId,
                        weightName,
                        edtPriceStr.toFloat(),
                        brandId,
                        brandName
                    )
                }
            } else {
                SuperMarketSubmitData(
                    townId,
                    townName,
                    productId,
                    productName,
                    superMarketId,
                    superMarketName,
                    weightId,
                    weightName,
                    edtPriceStr.toFloat()
                )
            }
        } else {
            SuperMarketSubmitData(
                townId,
                townName,
                productId,
                productName,
                weightId,
                weightName,
                edtPriceStr.toFloat()
            )
        }

        // Every stored row is loaded and compared in memory on the calling thread.
        val prices = MainApplication.realm.query<SuperMarketSubmitData>().find()

        if (prices.isNotEmpty()) {
            for (priceData in prices) {
                // Names are not compared, only the ids and the price. The price is compared as a
                // Float, so typed values "2.5" and "2.50" both parse to 2.5 and count as the same.
                if (
                    priceData.brandId == superMarketSubmitData.brandId
                    && priceData.price == superMarketSubmitData.price
                    && priceData.productId == superMarketSubmitData.productId
                    && priceData.supermarketId == superMarketSubmitData.supermarketId
                    && priceData.townId == superMarketSubmitData.townId
                    && priceData.weightId == superMarketSubmitData.weightId) {
                    // A match shows a message and returns before any write, so a duplicate is
                    // never stored twice.
                    Snackbar.make(
                        coodSupermarketPrice,
                        getString(R.string.already_submitted),
                        Snackbar.LENGTH_SHORT
                    ).show()
                    return
                }
            }
        }

        // Only reached when no stored row matched. The confirmation and form reset run on the main
        // thread once the write has committed.
        lifecycleScope.launch {
            // realm.write suspends until the transaction commits. copyToRealm stores the unmanaged
            // object built above as a new row.
            MainApplication.realm.write {
                copyToRealm(superMarketSubmitData)
            }
            updateBadgeAndResetForm()
        }
    }

    /**
     * The toast comes first, then the badge recount, which now includes the new row, then
     * FormUtils.resetForm clears the inputs under the coordinator layout.
     */
    private fun updateBadgeAndResetForm() {
        Toast.makeText(this@NewSupermarketPriceActivity, getString(R.string.price_submitted), Toast.LENGTH_SHORT).show()
        setBadgeCount(this@NewSupermarketPriceActivity)
        FormUtils.resetForm(coodSupermarketPrice)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_supermarket_prices, menu)
        itemSupermarketPrices = menu.findItem(R.id.action_supermarket_prices)
        // The cast assumes the menu item's icon is a LayerDrawable, and the badge code relies on
        // it having an ic_badge layer.
        icon = itemSupermarketPrices?.icon as LayerDrawable?

        // Initialize the notification badge
        try {
            // The badge shows the number of all stored rows, not only those from this session. For
            // example, three stored rows give "3".
            val suppliedPrices = MainApplication.realm.query<SuperMarketSubmitData>().find()
            setBadgeCount(this, icon, suppliedPrices.size.toString())
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        // Any failure while counting is only logged, so the menu is still shown.
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Uses the icon field, so it only works once onCreateOptionsMenu has stored that icon.
     */
    private fun setBadgeCount(context: Context) {
        val suppliedPrices = MainApplication.realm.query<SuperMarketSubmitData>().find()
        val count = suppliedPrices.size.toLong()
        setBadgeCount(context, icon, count.toString())
    }

    /**
     * Takes the icon and count as arguments, so a caller can pass any layer-list icon that has an
     * ic_badge layer.
     */
    fun setBadgeCount(context: Context, icon: LayerDrawable?, count: String) {
        val badge: BadgeDrawable

        // Reuse drawable if possible
        val reuse = icon!!.findDrawableByLayerId(R.id.ic_badge)
        // Reusing an existing BadgeDrawable updates the count in place; otherwise a new one
        // replaces whatever fills the layer.
        if (reuse != null && reuse is BadgeDrawable) {
            badge = reuse
        } else {
            badge = BadgeDrawable(context)
        }
        badge.setCount(count)
        // mutate() stops the layer change from spreading to other drawables that share the same
        // constant state.
        icon.mutate()
        icon.setDrawableByLayerId(R.id.ic_badge, badge)
    }

    /**
     * Both handled items still fall through to super, whose result is returned.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }

            R.id.action_supermarket_prices -> {
                val intent =
                    Intent(this@NewSupermarketPriceActivity, SuperMarketPriceSubmissionsActivity::class.java)
                startActivity(intent)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        try {
            // The count is refreshed here so it reflects rows added or removed while another
            // screen was open. If the menu icon is not set yet, the exception is caught and
            // logged.
            setBadgeCount(this)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
