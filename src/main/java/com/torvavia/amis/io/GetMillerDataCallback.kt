/*
 * Turns the miller request's response into a cascading form. Towns, products and weights fill
 * their spinners. Picking a town or a product refills the dependent miller or brand spinner from
 * that entry's nested list. Every selection writes its id and name both into this object's fields
 * and into the captured intent. selectedTown and selectedTown's sibling selectedProduct remember
 * the current parent row so that the miller and brand listeners index the right nested list. Any
 * status other than 200, or a failed call, switches the empty view to its error state and attaches
 * no listeners.
 */
package com.torvavia.amis.io

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import com.santalu.emptyview.EmptyView
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import com.torvavia.amis.R
import com.torvavia.amis.model.MillersResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Fills the miller price form from the miller call, as SuperMarketDataCallback does for
 * supermarkets; the choices go into the activity's intent extras.
 */
internal class GetMillerDataCallback(private val activity: Activity,
                                       private val spnTown: SearchableSpinner,
                                       private val spnProduct: SearchableSpinner,
                                       private val spnWeight: Spinner,
                                       private val spnMiller: SearchableSpinner,
                                       private val spnBrand: SearchableSpinner,
                                       private val emptyView: EmptyView,
                                       private val tvMiller: TextView,
                                       private val tvProductBrand: TextView
) : Callback<MillersResponse> {
    /**
     * Ids start at 0 and change only when a spinner selection is made.
     */
    var townId = 0
    var productId = 0
    var millerId = 0
    var weightId = 0
    var brandId = 0
    /**
     * Names stay null until a selection; the miller and brand names go back to null when the
     * chosen town or product has no nested list.
     */
    var townName: String? = null
    var productName: String? = null
    var millerName: String? = null
    var weightName: String? = null
    var brandName: String? = null

    /**
     * Row of the last chosen product; the brand listener uses it to reach
     * products[selectedProduct].brands.
     */
    var selectedProduct = 0
    /**
     * Row of the last chosen town, so the miller listener, which only gets a position inside the
     * miller list, can find the town that list belongs to.
     */
    var selectedTown = 0
    /**
     * Captured once at construction, so if the activity later calls setIntent, the extras still go
     * to this earlier Intent.
     */
    var intent: Intent = activity.intent

    override fun onResponse(call: Call<MillersResponse>, response: Response<MillersResponse>) {
        // Only a 200 builds the form; every other code shows the error state.
        when (response.code()) {
            200 -> {
                // A 200 is taken to have a body; the towns and products lists become the adapters'
                // data directly.
                spnTown.adapter = ArrayAdapter(activity, R.layout.spinner_item, response.body()!!.towns)
                        .apply { setDropDownViewResource(R.layout.spinner_item) }
                spnProduct.adapter = ArrayAdapter(activity, R.layout.spinner_item, response.body()!!.products)
                        .apply { setDropDownViewResource(R.layout.spinner_item) }
                // A spinner also reports its initial selection at position 0, so the first town's
                // millers load without the user touching anything.
                spnTown.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                        // A town whose millers list is null hides the miller row and writes -1 and
                        // a null name to the extras, so they no longer hold the previous town's
                        // miller. The millerId field keeps its old value. A non-null but empty
                        // list still shows the spinner.
                        if (response.body()!!.towns[i].millers != null) {
                            spnMiller.adapter = ArrayAdapter(activity, R.layout.spinner_item, response.body()!!.towns[i].millers!!).apply { setDropDownViewResource(R.layout.spinner_item) }
                            tvMiller.visibility = View.VISIBLE
                            spnMiller.visibility = View.VISIBLE
                        } else {
                            tvMiller.visibility = View.GONE
                            spnMiller.visibility = View.GONE
                            millerName = null
                            intent.putExtra("millerId", -1)
                            intent.putExtra("millerName", millerName)
                        }
                        // townId must be non-null; the !! throws for a town that has none.
                        townId = response.body()!!.towns[i].townId!!
                        townName = response.body()!!.towns[i].townName
                        selectedTown = i
                        intent.putExtra("townId", townId)
                        intent.putExtra("townName", townName)
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                }

                // Weights depend on no other choice, so their adapter is built once and never
                // swapped.
                spnWeight.adapter = ArrayAdapter(activity, R.layout.spinner_item, response.body()!!.weights)
                        .apply { setDropDownViewResource(R.layout.spinner_item) }

                spnProduct.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                        // Same pattern as for towns: a product whose brands list is null hides the
                        // brand row and writes a brandId extra of -1 with a null name, while the
                        // brandId field is left unchanged.
                        if (response.body()!!.products[i].brands != null) {
                            spnBrand.adapter = ArrayAdapter(activity, R.layout.spinner_item, response.body()!!.products[i].brands!!).apply { setDropDownViewResource(R.layout.spinner_item) }
                            spnBrand.visibility = View.VISIBLE
                            tvProductBrand.visibility = View.VISIBLE

                        } else {
                            spnBrand.visibility = View.GONE
                            tvProductBrand.visibility = View.GONE
                            brandName = null
                            intent.putExtra("brandId", -1)
                            intent.putExtra("brandName", brandName)
                        }
                        // Recorded after the brand adapter is swapped; the brand listener reads
                        // selectedProduct only when a brand is picked.
                        productId = response.body()!!.products[i].productId!!
                        productName = response.body()!!.products[i].productName
                        selectedProduct = i
                        intent.putExtra("productId", productId)
                        intent.putExtra("productName", productName)
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                }

                spnWeight.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                        // The position indexes the full weights list, because that list is the
                        // adapter's data.
                        weightId = response.body()!!.weights[i].weightId!!
                        weightName = response.body()!!.weights[i].weightName
                        intent.putExtra("weightId", weightId)
                        intent.putExtra("weightName", weightName)
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                }

                spnMiller.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                        // Position i falls within this town's list, because the miller adapter was
                        // built from towns[selectedTown].millers.
                        millerId = response.body()!!.towns[selectedTown].millers?.get(i)?.millerId!!
                        millerName = response.body()!!.towns[selectedTown].millers?.get(i)?.millerName
                        intent.putExtra("millerId", millerId)
                        intent.putExtra("millerName", millerName)
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                }

                spnBrand.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                        // Brands are resolved through selectedProduct in the same way; a null
                        // brandId throws at the !!.
                        brandId = response.body()!!.products[selectedProduct].brands?.get(i)?.brandId!!
                        brandName = response.body()!!.products[selectedProduct].brands?.get(i)?.brandName
                        intent.putExtra("brandId", brandId)
                        intent.putExtra("brandName", brandName)
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                }

                // Content is shown only after every adapter and listener is in place.
                emptyView.showContent()
            }
            else -> emptyView.showError()
        }
    }

    override fun onFailure(call: Call<MillersResponse>, t: Throwable) {
        // A failed call and a non-200 reply look the same to the user: both show the error state,
        // and this callback offers no retry.
        emptyView.showError()
    }
}
