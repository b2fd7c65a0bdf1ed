/*
 * Records a miller price entry: onCreate binds the views and passes the spinners and labels to
 * IO.getMillerData to fill them. The send button checks the price, reads town, product, miller,
 * weight and brand ids and names from the activity's intent extras, builds a MillerSubmitData and
 * stores it in Realm unless an identical record exists. The toolbar menu icon carries a badge with
 * the count of stored MillerSubmitData records, refreshed when the menu is built, on resume and
 * after each save. The badge helpers rely on the icon field, which is only set once
 * onCreateOptionsMenu has run.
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

import androidx.appcompat.widget.Toolbar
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
import com.torvavia.amis.model.MillerSubmitData
import com.torvavia.amis.util.FormUtils
import com.torvavia.amis.widget.BadgeDrawable

import io.realm.kotlin.ext.query

import kotlinx.coroutines.launch

class NewMillerPriceActivity : BaseActivity() {
    private lateinit var empNewMillerPrice: EmptyView
    private lateinit var coodMillerPrice: CoordinatorLayout
    private lateinit var edtPrice: TextInputEditText
    private lateinit var spnTown: SearchableSpinner
    private lateinit var spnProduct: SearchableSpinner
    private lateinit var spnMiller: SearchableSpinner
    private lateinit var spnWeight: Spinner
    private lateinit var spnBrand: SearchableSpinner
    private lateinit var txtInptPrice: TextInputLayout
    private lateinit var tvProductBrand: TextView
    private lateinit var tvMiller: TextView
    /**
     * The id and name fields below are filled from intent extras on each send; ids hold -1 when an
     * extra is absent and 0 before the first send.
     */
    private var townId: Int = 0
    private var townName: String? = null
    private var productId: Int = 0
    private var productName: String? = null
    private var millerId: Int = 0
    private var millerName: String? = null
    private var weightId: Int = 0
    private var weightName: String? = null
    private var brandId: Int = 0
    private var brandName: String? = null
    private var itemMillerPrices: MenuItem? = null
    /**
     * Set in onCreateOptionsMenu; setBadgeCount(Context) dereferences it with !!, so it throws
     * while this is still null.
     */
    private var icon: LayerDrawable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_miller_price)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        empNewMillerPrice = findViewById(R.id.empNewMillerPrice)
        coodMillerPrice = findViewById(R.id.coodMillerPrice)
        spnTown = findViewById(R.id.spnTown)
        spnProduct = findViewById(R.id.spnProduct)
        spnMiller = findViewById(R.id.spnMiller)
        spnWeight = findViewById(R.id.spnWeight)
        spnBrand = findViewById(R.id.spnBrand)
        txtInptPrice = findViewById(R.id.txtInptPrice)
        edtPrice = findViewById(R.id.edtPrice)
        tvProductBrand = findViewById(R.id.tvProductBrand)
        tvMiller = findViewById(R.id.tvMiller)
        findViewById<FloatingActionButton>(R.id.fabSend).setOnClickListener { validateAndSend() }

        // The spinners and labels are handed over here and filled by IO; onCreate does not wait
        // for that to finish.
        val io = IO()
        io.getMillerData(
            this, empNewMillerPrice, spnTown, spnProduct, spnMiller, spnWeight,
            spnBrand, tvMiller, tvProductBrand
        )
    }

    private fun validateAndSend() {
        // Trimming drops every char up to and including space, so a price of only whitespace or
        // control chars counts as empty; text that is no number, such as a lone ".", is refused too.
        val price = edtPrice.text.toString().trim { it <= ' ' }
        if (TextUtils.isEmpty(price) || price.toFloatOrNull() == null) {
            txtInptPrice.error = getString(R.string.error_field_required)
            return
        } else {
            txtInptPrice.isErrorEnabled = false
        }

        // -1 is the marker for a missing extra and is what the presence checks below test for.
        townId = intent.getIntExtra("townId", -1)
        townName = intent.getStringExtra("townName")
        productId = intent.getIntExtra("productId", -1)
        productName = intent.getStringExtra("productName")
        millerId = intent.getIntExtra("millerId", -1)
        millerName = intent.getStringExtra("millerName")
        weightId = intent.getIntExtra("weightId", -1)
        weightName = intent.getStringExtra("weightName")
        brandId = intent.getIntExtra("brandId", -1)
        brandName = intent.getStringExtra("brandName")

        val data: MillerSubmitData
        // Brand and miller each count as present only when both the name is non-empty and the id
        // is not -1, which picks one of four constructors. For example, brandName "A" with brandId
        // 3 and no millerName gives the constructor without miller fields; with neither present,
        // only town, product, weight and price are passed.
        if (!TextUtils.isEmpty(brandName) && brandId != -1 ||
            !TextUtils.isEmpty(millerName) && millerId != -1
        ) {
            if (!TextUtils.isEmpty(brandName) && brandId != -1) {
                if (!TextUtils.isEmpty(millerName) && millerId != -1) {
                    data = MillerSubmitData(
                        townId, townName, productId, productName, millerId,
                        millerName, weightId, weightName, price.toFloat(), brandId, brandName
                    )
                } else {
                    data = MillerSubmitData(
                        townId, townName, productId, productName, weightId,
                        weightName, price.toFloat(), brandId, brandName
                    )
                }
            } else {
                data = MillerSubmitData(
                    townId, townName, productId, productName, millerId,
                    millerName, weightId, weightName, price.toFloat()
                )
            }
        } else {
            data = MillerSubmitData(
                townId, townName, productId, productName, weightId,
                weightName, price.toFloat()
            )
        }
        // Every stored record is compared on six fields: brand, miller, town, product and weight
        // ids plus the float price; names are not compared. If a record with price 12.5 and the
        // same ids exists, a snackbar is shown and nothing is written. With no stored records the
        // send goes straight to the write.
        val results = MainApplication.realm.query<MillerSubmitData>().find()
        if (results.isNotEmpty()) {
            for (stored in results) {
                if (stored.brandId == data.brandId &&
                    stored.price == data.price &&
                    stored.productId == data.productId &&
                    stored.millerId == data.millerId &&
                    stored.townId == data.townId &&
                    stored.weightId == data.weightId
                ) {
                    Snackbar.make(
                        coodMillerPrice, getString(R.string.already_submitted),
                        Snackbar.LENGTH_SHORT
                    ).show()
                    return
                }
            }
        }

        lifecycleScope.launch {
            // copyToRealm stores data inside the write transaction.
            MainApplication.realm.write {
                copyToRealm(data)
            }
            // Back on the main thread once the write has committed, so the badge counts the copy.
            updateBadgeAndResetForm()
        }
    }

    /**
     * Runs only after a successful write; it shows the toast, recounts the badge and clears the
     * form fields through FormUtils.
     */
    fun updateBadgeAndResetForm() {
        Toast.makeText(
            this@NewMillerPriceActivity,
            getString(R.string.price_submitted), Toast.LENGTH_SHORT
        ).show()
        setBadgeCount(this@NewMillerPriceActivity)
        FormUtils.resetForm(coodMillerPrice)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_miller_prices, menu)
        itemMillerPrices = menu.findItem(R.id.action_miller_prices)
        // The try below covers the query and the !! on icon, so a failure only logs and leaves the
        // badge unset while the menu is still shown.
        icon = itemMillerPrices?.icon as LayerDrawable?
        try {
            val results = MainApplication.realm.query<MillerSubmitData>().find()
            setBadgeCount(this, icon!!, results.size.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Recounts all stored MillerSubmitData records on each call and passes the size as text to the
     * overload below.
     */
    private fun setBadgeCount(context: Context) {
        val results = MainApplication.realm.query<MillerSubmitData>().find()
        setBadgeCount(context, icon!!, results.size.toString())
    }

    /**
     * The existing badge layer is reused when it is already a BadgeDrawable, otherwise a new one
     * replaces it. mutate() gives this icon its own drawable state, so changing the layer does not
     * alter other drawables loaded from the same resource.
     */
    fun setBadgeCount(context: Context, icon: LayerDrawable, count: String?) {
        val drawable = icon.findDrawableByLayerId(R.id.ic_badge)
        val badge: BadgeDrawable = if (drawable is BadgeDrawable) {
            drawable
        } else {
            BadgeDrawable(context)
        }
        badge.setCount(count)
        icon.mutate()
        icon.setDrawableByLayerId(R.id.ic_badge, badge)
    }

    /**
     * Home closes this screen and the menu action opens MillerPriceSubmissionsActivity; both cases
     * still return the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.action_miller_prices -> {
                val intent = Intent(this, MillerPriceSubmissionsActivity::class.java)
                startActivity(intent)
            }
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * Recounts the badge each time the screen comes back to the front; if icon is still null, the
     * !! throws and the catch only logs it.
     */
    override fun onResume() {
        super.onResume()
        try {
            setBadgeCount(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
