/*
 * Wraps a shared Retrofit API service so each screen can load or upload data with one call. Every
 * public method first shows a loading state, either a non-cancelable ProgressDialog or the
 * EmptyView loading view, and then enqueues an asynchronous request. A callback class then updates
 * the widgets that were passed in. Those callback classes receive this IO instance, and the two
 * inline callbacks here call their own methods again to retry. The API service is read once when
 * the companion object initializes; methods other than login skip the request when it is null.
 */
package com.torvavia.amis.io

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.santalu.emptyview.EmptyView
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import com.torvavia.amis.Constants
import com.torvavia.amis.MainApplication
import com.torvavia.amis.R
import com.torvavia.amis.activity.MainActivity
import com.torvavia.amis.adapter.CategoriesAdapter
import com.torvavia.amis.adapter.ProductsAdapter
import com.torvavia.amis.model.CategoryResponse
import com.torvavia.amis.model.CountryResponse
import com.torvavia.amis.model.MillerData
import com.torvavia.amis.model.Product
import com.torvavia.amis.model.ReportsData
import com.torvavia.amis.model.SuperMarketData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IO {

    companion object {
        internal val TAG = IO::class.simpleName.toString()
        /**
         * Resolved once and held in a val, so every IO instance shares it; if
         * MainApplication.instance is null at first access, it stays null for the life of the
         * process.
         */
        private val apiService =
            MainApplication.instance?.getApiService()
    }

    fun login(
        activity: Activity,
        isRememberMe: Boolean,
        llLogin: LinearLayout?,
        username: String,
        password: String,
        lat: String,
        lon: String
    ) {
        // The arguments mean no title and cancelable false, so the user cannot dismiss the dialog
        // while the request runs; only code holding the dialog can close it.
        val progressDialog = ProgressDialog.show(
            activity, null, activity.getString(R.string.logging_in), false, false
        )
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)

        // Credentials and coordinates become path segments rather than a body; Uri.encode escapes
        // characters such as "/" and spaces, so a password "a/b" is sent as "a%2Fb" and does not
        // split into an extra segment.
        val url =
            Constants.LOGIN_URL + Uri.encode(username) + "/" + Uri.encode(password) + "/" +
                Uri.encode(lat) + "/" + Uri.encode(lon)
        // Unlike the other methods, this uses !!, so a null service throws here after the dialog
        // is already showing. The callback gets the dialog and every original input.
        apiService!!.login(url)
            .enqueue(
                LoginCallback(
                    progressDialog, isRememberMe, this, activity,
                    llLogin, username, password, lat, lon
                )
            )
    }

    fun getData(activity: Activity, linearLayout: LinearLayout?, user: String?) {
        val progressDialog = ProgressDialog.show(
            activity, null, activity.getString(R.string.getting_account_info), false, false
        )
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)

        // user must be non-null; the !! throws before any request is made.
        val call = apiService?.getData(user!!)
        call?.enqueue(GetDataCallback(progressDialog, activity, this, linearLayout, user))
    }

    fun getProducts(
        adapter: ProductsAdapter, productsList: MutableList<Product>, emptyView: EmptyView,
        categoryId: Int
    ) {
        // The loading view is shown first; ProductsCallback also gets categoryId along with this
        // IO instance.
        emptyView.showLoading()

        val call = apiService?.getProducts(categoryId)
        call?.enqueue(
            ProductsCallback(emptyView, productsList, adapter, this, categoryId)
        )
    }

    fun getCategories(
        adapter: CategoriesAdapter, categoriesList: MutableList<CategoryResponse>,
        emptyView: EmptyView
    ) {
        emptyView.showLoading()

        val call = apiService?.categories()
        call?.enqueue(
            object : Callback<List<CategoryResponse>> {
                override fun onResponse(
                    call: Call<List<CategoryResponse>>,
                    response: Response<List<CategoryResponse>>
                ) {
                    // Only exactly 200 counts as success here; any other code, including other 2xx
                    // codes, goes to the retry state.
                    if (response.code() == 200) {
                        // An empty list shows the empty view and leaves categoriesList untouched,
                        // so earlier items stay in it.
                        if (response.body()!!.isEmpty())
                            emptyView.showEmpty()
                        else {
                            // The caller's list is mutated in place rather than replaced; clearing
                            // before adding prevents duplicates when a retry succeeds after an
                            // earlier load.
                            categoriesList.clear()
                            categoriesList.addAll(response.body()!!)
                            adapter.notifyDataSetChanged()
                            emptyView.showContent()
                        }
                    } else showRetry(adapter, categoriesList, emptyView)
                }

                override fun onFailure(
                    call: Call<List<CategoryResponse>>, t: Throwable
                ) {
                    // Network and parsing failures are logged and then handled the same way as a
                    // bad status code.
                    Log.e(TAG, t.toString())
                    showRetry(adapter, categoriesList, emptyView)
                }

                // Shows the error state with a tap-to-retry action
                private fun showRetry(
                    adapter: CategoriesAdapter, categoriesList: MutableList<CategoryResponse>,
                    emptyView: EmptyView
                ) {
                    // Tapping the error view calls getCategories with the same arguments, which
                    // shows loading again and enqueues a fresh call with a new callback.
                    emptyView.error()
                        .setOnClickListener { getCategories(adapter, categoriesList, emptyView) }
                        .show()
                }
            }
        )
    }

    fun getCountries(activity: Activity, llLogin: LinearLayout?) {
        val progressDialog = ProgressDialog.show(
            activity, null, activity.getString(R.string.fetching_data), false, false
        )
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)

        val call = apiService?.countries()
        call?.enqueue(
            object : Callback<List<CountryResponse>> {
                override fun onResponse(
                    call: Call<List<CountryResponse>>,
                    response: Response<List<CountryResponse>>
                ) {
                    // Dismissed before branching, so the dialog closes on both the success and the
                    // error path.
                    progressDialog.dismiss()
                    // Any 2xx status counts as success here, which is looser than the exact 200
                    // check for categories.
                    if (response.isSuccessful) {
                        try {
                            // Replace the stored countries with the fetched ones
                            MainApplication.realm.writeBlocking {
                                // Deleting and copying inside one blocking write transaction
                                // leaves the stored countries equal to the fetched list; a null
                                // body becomes an empty list, so all stored countries are removed
                                // and none are added.
                                val countryResponse = this.query(CountryResponse::class).find()
                                delete(countryResponse)

                                for (newCountry: CountryResponse in response.body().orEmpty()) {
                                    copyToRealm(newCountry)
                                }
                            }

                            // Navigation runs only after the write returns; if the write or the
                            // navigation throws, the catch logs it and the user stays on this
                            // screen with no message.
                            activity.startActivity(
                                Intent(activity, MainActivity::class.java)
                            )
                            // Finishing removes the current activity from the back stack, so Back
                            // from MainActivity does not return here.
                            activity.finish()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else error(activity, llLogin)
                }

                override fun onFailure(call: Call<List<CountryResponse>>, t: Throwable) {
                    Log.e(TAG, t.toString())
                    progressDialog.dismiss()
                    error(activity, llLogin)
                }

                // llLogin must be non-null for the Snackbar. LENGTH_INDEFINITE keeps it visible
                // until the user taps retry, which calls getCountries again and shows a new
                // dialog.
                private fun error(activity: Activity, llLogin: LinearLayout?) {
                    Snackbar.make(
                        llLogin!!,
                        activity.getString(R.string.err_fetching_data),
                        Snackbar.LENGTH_INDEFINITE
                    ).setAction(activity.getString(R.string.try_again)) {
                        getCountries(activity, llLogin)
                    }.show()
                }
            }
        )
    }

    fun postReport(
        activity: Activity,
        coodReports: CoordinatorLayout,
        empReportsSubmit: EmptyView,
        fabReportsSubmit: FloatingActionButton,
        reportsDataList: List<ReportsData>
    ) {
        // The list to upload is passed both to the request and to the callback, along with the
        // views it may update.
        val progressDialog = ProgressDialog.show(
            activity, null, activity.getString(R.string.uploading_report), false, false
        )
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)

        apiService?.postReport(reportsDataList)?.enqueue(
            PostReportCallback(
                progressDialog,
                empReportsSubmit,
                fabReportsSubmit,
                coodReports,
                activity,
                this,
                reportsDataList
            )
        )
    }

    fun getSuperMarketData(
        activity: Activity,
        emptyView: EmptyView,
        spnTown: SearchableSpinner,
        spnProduct: SearchableSpinner,
        spnSupermarket: SearchableSpinner,
        spnWeight: Spinner,
        spnBrand: SearchableSpinner,
        tvSupermarket: TextView,
        tvProductBrand: TextView
    ) {
        emptyView.showLoading()
        // The supermarket and brand spinners are hidden before the request; the town, product and
        // weight spinners stay visible.
        spnSupermarket.visibility = View.GONE
        spnBrand.visibility = View.GONE

        apiService?.superMarketData()?.enqueue(
            SuperMarketDataCallback(
                activity, spnTown, spnProduct, spnWeight, spnSupermarket, spnBrand,
                emptyView, tvSupermarket, tvProductBrand
            )
        )
    }

    fun postAllSuperMarketPrices(
        activity: Activity,
        coordinatorLayout: CoordinatorLayout?,
        emptyView: EmptyView,
        fabSendSupermarketPrices: FloatingActionButton,
        superMarketDataList: List<SuperMarketData>
    ) {
        // Same pattern as postReport: the dialog blocks input while the supermarket price list
        // uploads, and the callback gets the same list.
        val progressDialog = ProgressDialog.show(
            activity, null, activity.getString(R.string.uploading_data), false, false
        )
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)

        apiService?.postSupermarketPrices(superMarketDataList)?.enqueue(
            PostAllSuperMarketPricesCallback(
                progressDialog, emptyView, fabSendSupermarketPrices, coordinatorLayout, activity,
                this, superMarketDataList
            )
        )
    }

    fun getMillerData(
        activity: Activity,
        emptyView: EmptyView,
        spnTown: SearchableSpinner,
        spnProduct: SearchableSpinner,
        spnMiller: SearchableSpinner,
        spnWeight: Spinner,
        spnBrand: SearchableSpinner,
        tvMiller: TextView,
        tvProductBrand: TextView
    ) {
        emptyView.showLoading()
        // Mirrors getSuperMarketData, with the miller spinner hidden in place of the supermarket
        // spinner until the response arrives.
        spnMiller.visibility = View.GONE
        spnBrand.visibility = View.GONE

        apiService?.millersData()?.enqueue(
            GetMillerDataCallback(
                activity, spnTown, spnProduct, spnWeight, spnMiller, spnBrand,
                emptyView, tvMiller, tvProductBrand
            )
        )
    }

    fun postAllMillerPrices(
        activity: Activity,
        coordinatorLayout: CoordinatorLayout?,
        emptyView: EmptyView,
        fabSendMillerPrices: FloatingActionButton,
        millerDataList: List<MillerData>
    ) {
        // Same upload pattern for miller prices; the coordinator layout may be null, and the
        // callback receives it as given.
        val progressDialog = ProgressDialog.show(
            activity, null, activity.getString(R.string.uploading_data), false, false
        )
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)

        apiService?.postMillerPrices(millerDataList)?.enqueue(
            PostAllMillerPricesCallback(
                progressDialog, emptyView, fabSendMillerPrices, coordinatorLayout, activity, this,
                millerDataList
            )
        )
    }
}
