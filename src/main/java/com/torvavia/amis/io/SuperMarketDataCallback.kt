/*
 * A Retrofit callback that turns one SuperMarketResponse into five linked spinners and records
 * each choice as extras on the host activity's own Intent. Choosing a town loads that town's
 * supermarkets, and choosing a product loads that product's brands. The shared indexes
 * selectedTown and selectedProduct let the supermarket and brand listeners find their parent
 * entry. Every selection also updates the matching id and name fields. A non-200 code or a network
 * failure only switches the EmptyView to its error state.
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
import com.torvavia.amis.model.SuperMarketResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class SuperMarketDataCallback(private val activity: Activity,
                                       private val spnTown: SearchableSpinner,
                                       private val spnProduct: SearchableSpinner,
                                       private val spnWeight: Spinner,
                                       private val spnSupermarket: SearchableSpinner,
                                       private val spnBrand: SearchableSpinner,
                                       private val emptyView: EmptyView,
                                       private val tvSupermarket: TextView,
                                       private val tvProductBrand: TextView
) : Callback<SuperMarketResponse> {
    /**
     * These are the last chosen ids, and they stay 0 until a spinner reports a selection.
     */
    var townId = 0
    var productId = 0
    var superMarketId = 0
    var weightId = 0
    var brandId = 0
    /**
     * These are null until a selection, and superMarketName and brandName are reset to null when
     * the chosen town or product has no such list.
     */
    var townName: String? = null
    var productName: String? = null
    var superMarketName: String? = null
    var weightName: String? = null
    var brandName: String? = null

    /**
     * These hold the indexes of the current product and town, which the brand and supermarket
     * listeners read to find their parent entry.
     */
    var selectedProduct = 0
    var selectedTown = 0
    /**
     * This is the same Intent object the activity holds, so extras put here can be read later
     * through activity.intent.
     */
    var intent: Intent = activity.intent

    override fun onResponse(call: Call<SuperMarketResponse>, response: Response<SuperMarketResponse>) {
        // Only 200 is treated as success, and every other code shows the error state.
        when (response.code()) {
            200 -> {
                // All listeners below close over this response, so later selections keep reading
                // this same body.
                spnTown.adapter = ArrayAdapter(activity, R.layout.spinner_item, response.body()!!.towns)
                        .apply { setDropDownViewResource(R.layout.spinner_item) }
                spnProduct.adapter = ArrayAdapter(activity, R.layout.spinner_item, response.body()!!.products)
                        .apply { setDropDownViewResource(R.layout.spinner_item) }
                // A spinner usually reports its first item once after its adapter is set, so town
                // 0's supermarkets and values get filled without any user action.
                spnTown.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                        // For a town without supermarkets, the supermarket row is hidden and -1
                        // with a null name is written, so a choice from an earlier town is not
                        // carried over.
                        if (response.body()!!.towns[i].supermarkets != null) {
                            spnSupermarket.adapter = ArrayAdapter(activity, R.layout.spinner_item, response.body()!!.towns[i].supermarkets!!).apply { setDropDownViewResource(R.layout.spinner_item) }
                            tvSupermarket.visibility = View.VISIBLE
                            spnSupermarket.visibility = View.VISIBLE
                        } else {
                            tvSupermarket.visibility = View.GONE
                            spnSupermarket.visibility = View.GONE
                            superMarketName = null
                            intent.putExtra("superMarketId", -1)
                            intent.putExtra("superMarketName", superMarketName)
                        }
                        // Every town needs a townId, since !! throws on null.
                        townId = response.body()!!.towns[i].townId!!
                        townName = response.body()!!.towns[i].townName
                        selectedTown = i
                        intent.putExtra("townId", townId)
                        intent.putExtra("townName", townName)
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                }

                spnWeight.adapter = ArrayAdapter(activity, R.layout.spinner_item, response.body()!!.weights)
                        .apply { setDropDownViewResource(R.layout.spinner_item) }

                spnProduct.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                        // Products follow the same pattern as towns: no brands hides the brand row
                        // and records -1 with a null name.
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
                        // For example, picking product index 2 sets selectedProduct to 2, so a
                        // later brand pick at index 0 reads products[2].brands[0].
                        productId = response.body()!!.products[i].productId!!
                        productName = response.body()!!.products[i].productName
                        selectedProduct = i
                        intent.putExtra("productId", productId)
                        intent.putExtra("productName", productName)
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                }

                // Weights have no dependent list, so this listener only records the choice.
                spnWeight.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                        weightId = response.body()!!.weights[i].weightId!!
                        weightName = response.body()!!.weights[i].weightName
                        intent.putExtra("weightId", weightId)
                        intent.putExtra("weightName", weightName)
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                }

                spnSupermarket.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                        // Index i refers to the supermarket list of the town at selectedTown,
                        // which the town listener set when it loaded this adapter.
                        superMarketId = response.body()!!.towns[selectedTown].supermarkets?.get(i)?.supermarketId!!
                        superMarketName = response.body()!!.towns[selectedTown].supermarkets?.get(i)?.supermarketName
                        intent.putExtra("superMarketId", superMarketId)
                        intent.putExtra("superMarketName", superMarketName)
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                }

                spnBrand.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, i: Int, l: Long) {
                        // Brands are resolved through selectedProduct in the same way supermarkets
                        // are resolved through selectedTown.
                        brandId = response.body()!!.products[selectedProduct].brands?.get(i)?.brandId!!
                        brandName = response.body()!!.products[selectedProduct].brands?.get(i)?.brandName
                        intent.putExtra("brandId", brandId)
                        intent.putExtra("brandName", brandName)
                    }

                    override fun onNothingSelected(adapterView: AdapterView<*>?) {}
                }

                // Content is shown only after all adapters and listeners are in place.
                emptyView.showContent()
            }
            else -> emptyView.showError()
        }
    }

    /**
     * A network or conversion failure shows the same error state as a non-200 code.
     */
    override fun onFailure(call: Call<SuperMarketResponse>, t: Throwable) {
        emptyView.showError()
    }
}
