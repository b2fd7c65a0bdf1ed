/*
 * Lists the products of one category and lets a trader record a price for a chosen product, either
 * as a border entry or as a market entry. onCreateView loads the category's products into
 * ProductsAdapter through IO, and the toolbar search filters that adapter. A product tap opens the
 * border dialog or the market dialog, chosen by the stored isBorderTrader flag. Each dialog
 * validates its input, shows a confirmation dialog, and posts the entry through
 * DataCaptureViewModel. The location chain runs requestLocation, then startLocationUpdates, then
 * listenForLocation, and keeps latitude and longitude current; market posts wait until both are
 * non-zero. A badge on the submissions menu icon shows how many submissions of the trader's kind
 * are stored in realm.
 */
package com.torvavia.amis.fragment

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.santalu.emptyview.EmptyView
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import com.torvavia.amis.MainApplication
import com.torvavia.amis.R
import com.torvavia.amis.activity.BorderPriceSubmissionsActivity
import com.torvavia.amis.activity.MainActivity
import com.torvavia.amis.activity.MarketPriceSubmissionsActivity
import com.torvavia.amis.activity.NewReportActivity
import com.torvavia.amis.adapter.ProductsAdapter
import com.torvavia.amis.behavior.DisableableAppBarLayoutBehavior
import com.torvavia.amis.io.IO
import com.torvavia.amis.io.Status
import com.torvavia.amis.io.viemodel.DataCaptureViewModel
import com.torvavia.amis.io.viemodel.ProductsViewModel
import com.torvavia.amis.io.viemodel.QuestionsViewModel
import com.torvavia.amis.model.Age
import com.torvavia.amis.model.BorderPriceData
import com.torvavia.amis.model.BorderPriceProductSubmit
import com.torvavia.amis.model.CategoryResponse
import com.torvavia.amis.model.Classification
import com.torvavia.amis.model.CountryResponse
import com.torvavia.amis.model.Grade
import com.torvavia.amis.model.MarketPriceData
import com.torvavia.amis.model.MarketPriceParams
import com.torvavia.amis.model.MarketPriceProductSubmit
import com.torvavia.amis.model.Product
import com.torvavia.amis.rest.InternetConnectionListener
import com.torvavia.amis.util.LocaleManager
import com.torvavia.amis.util.SharedPrefManager
import com.torvavia.amis.widget.BadgeDrawable
import com.torvavia.amis.widget.MyDividerItemDecoration

import kotlin.jvm.JvmStatic

/**
 * Is its own listener for product taps (onProductsSelected) and for lost connectivity
 * (onInternetUnavailable). It registers with MainApplication in onCreateView and onResume, and
 * unregisters in onPause.
 */
class ProductsFragment() : BaseFragment(), ProductsAdapter.ProductsAdapterListener, InternetConnectionListener {

    private lateinit var rvProducts: RecyclerView
    private lateinit var empProducts: EmptyView
    private lateinit var coodProducts: CoordinatorLayout
    /**
     * The same list instance goes to ProductsAdapter and to IO().getProducts, so both work on one
     * list. The field is a val, so it is only ever changed in place.
     */
    private val productsList: MutableList<Product> = mutableListOf()
    private var adapter: ProductsAdapter? = null
    private lateinit var searchView: SearchView
    /**
     * Set in getGrades on SUCCESS and read back in validateAndSubmitMarketPrice, which uses it to
     * turn the selected spinner position into a Grade id. It stays null until a fetch succeeds,
     * and a later fetch for another product replaces it.
     */
    private var gradesArrayAdapter: ArrayAdapter<Grade>? = null
    /**
     * Set in getAge on SUCCESS. validateAndSubmitMarketPrice uses it to turn the age spinner
     * position into an Age id.
     */
    private var ageArrayAdapter: ArrayAdapter<Age>? = null
    /**
     * Set in getClassifications on SUCCESS. validateAndSubmitMarketPrice uses it to turn the
     * classification spinner position into a Classification id and label.
     */
    private var classificationsArrayAdapter: ArrayAdapter<Classification>? = null
    /**
     * Created in onActivityCreated, and only while the fragment is attached. listenForLocation
     * registers updates on it and onDestroyView removes them.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null
    /**
     * Built in startLocationUpdates. listenForLocation reads it with !!, so it must be set before
     * that call.
     */
    private var locationRequest: LocationRequest? = null
    /**
     * Created in onActivityCreated before requestLocation runs, so it already exists when
     * listenForLocation reads it with !!.
     */
    private var locationCallback: LocationCallback? = null
    /**
     * Updated by locationCallback. A value of 0.0 means no fix has arrived yet, and
     * submitMarketPriceData refuses to post while either coordinate is 0.0.
     */
    var longitude: Double = 0.0
    var latitude: Double = 0.0
    private var dataCaptureViewModel: DataCaptureViewModel? = null
    private var questionsViewModel: QuestionsViewModel? = null

    /**
     * Both intervals are in milliseconds, so updates are requested every 5 seconds and delivered
     * no faster than that.
     */
    private val UPDATE_INTERVAL: Long = 5000
    private val FASTEST_INTERVAL: Long = 5000
    /**
     * Passed as the request code when startLocationUpdates asks the system to resolve unmet
     * location settings.
     */
    private val REQUEST_CHECK_SETTINGS = 2000

    /**
     * The submissions menu item, found in onCreateOptionsMenu. Its icon is the LayerDrawable that
     * carries the badge.
     */
    private var itemSubmissions: MenuItem? = null
    private var sex: String? = null
    /**
     * The last list delivered by productsViewModel.countryList. The border submit click turns
     * spinner positions into country names and ids through this list, so it must match the adapter
     * the spinners show. That is why each emission replaces both together.
     */
    private var countryList: List<CountryResponse>? = listOf()

    /**
     * Scoped to this fragment by the viewModels delegate, so both dialogs observe the same
     * countryList.
     */
    private val productsViewModel: ProductsViewModel by viewModels()
    /**
     * Set by the secondary constructor and read again from the arguments in onCreate. Its id
     * selects which products load. A categoryName of "Livestock" switches the market form to a
     * single market price and skips the unit and price pairing checks.
     */
    private var category: CategoryResponse? = null

    companion object {

        /**
         * Kept in the companion so that setBadgeCount(activity) can update the badge with no
         * fragment reference. It is assigned in onCreateOptionsMenu. Before that, the private
         * overload's icon!! throws, and the public overload catches the exception and prints it.
         */
        private var icon: LayerDrawable? = null

        /**
         * The way to build this fragment. Through the secondary constructor it also writes
         * category into the arguments.
         */
        @JvmStatic
        fun newInstance(category: CategoryResponse): ProductsFragment {
            return ProductsFragment(category)
        }

        /**
         * The market dialog's submit click: validates the entry and shows its confirmation.
         */
        @JvmStatic
        fun onSaveClicked(
            fragment: ProductsFragment, activity: Activity, dialog: MaterialDialog, product: Product,
            edtWholesaleUnitOfMeasure: TextInputEditText, edtRetailUnitOfMeasure: TextInputEditText,
            edtWholesalePrice: TextInputEditText, edtRetailPrice: TextInputEditText,
            edtVolume: TextInputEditText, txtInptWholesaleUnitOfMeasure: TextInputLayout,
            txtInptRetailUnitOfMeasure: TextInputLayout, txtInptVolume: TextInputLayout,
            txtInptWholesalePrice: TextInputLayout, txtInptRetailPrice: TextInputLayout,
            spnClassification: Spinner, spnGrade: Spinner, spnSex: Spinner, spnAge: Spinner,
            spnSize: Spinner, spnSource: SearchableSpinner, edtRemarks: TextInputEditText,
            view: View
        ) {
            // A companion object may call its class's private members, so this static entry point
            // passes every dialog view straight to the fragment's validation.
            fragment.validateAndSubmitMarketPrice(
                activity, dialog, product, edtWholesaleUnitOfMeasure, edtRetailUnitOfMeasure,
                edtWholesalePrice, edtRetailPrice, edtVolume, txtInptWholesaleUnitOfMeasure,
                txtInptRetailUnitOfMeasure, txtInptVolume, txtInptWholesalePrice, txtInptRetailPrice,
                spnClassification, spnGrade, spnSex, spnAge, spnSize, spnSource, edtRemarks
            )
        }


        /**
         * Counts the stored submissions of the kind that matches the trader type and shows that
         * number on the menu icon. For example, 3 stored MarketPriceProductSubmit rows for a
         * market trader give a badge of "3". Any exception, such as icon not being set yet, is
         * printed and the badge stays as it was.
         */
        fun setBadgeCount(activity: Activity?) {

            try {
                // isBorderTrader decides which realm table is counted: BorderPriceProductSubmit or
                // MarketPriceProductSubmit.
                if (SharedPrefManager.getInstance(activity).isBorderTrader) {
                    val results = MainApplication.realm.query(BorderPriceProductSubmit::class).find()
                    setBadgeCount(activity, icon, results.size.toString())
                } else {
                    val results = MainApplication.realm.query(MarketPriceProductSubmit::class).find()
                    setBadgeCount(activity, icon, results.size.toString())
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }


        /**
         * Requires icon to be non-null. It reuses the BadgeDrawable already in the ic_badge layer
         * and creates one only when that layer holds something else.
         */
        private fun setBadgeCount(context: Context?, icon: LayerDrawable?, count: String) {
            val badge: BadgeDrawable
            // Reuse drawable if possible
            val reuse = icon!!.findDrawableByLayerId(R.id.ic_badge)
            badge = if (reuse != null && reuse is BadgeDrawable) {
                reuse
            } else {
                BadgeDrawable(context)
            }

            badge.setCount(count)
            // mutate() gives this icon its own drawable state before the layer is replaced, so the
            // change is not shared with other drawables built from the same resource.
            icon.mutate()
            icon.setDrawableByLayerId(R.id.ic_badge, badge)
        }
    }

    /**
     * Delegates to the no-argument constructor that fragments need; category is kept in the
     * arguments too, so a fragment the system recreates reads it back in onCreate.
     */
    constructor(category: CategoryResponse) : this() {

        this.category = category
        arguments = Bundle().apply { putParcelable("category", category) }
    }

    /**
     * Reading category from the arguments restores it when the system recreates the fragment
     * through the no-argument constructor.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        category = arguments?.getParcelable("category")
        // Without this call onCreateOptionsMenu would never run, so searchView and icon would stay
        // unset.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registers here and again in onResume, because onPause removes the listener.
        MainApplication.getInstance()?.setInternetConnectionListener(this)

        // appBarMain must already be set by MainActivity. The app bar is collapsed, and the cast
        // below requires its behavior to be a DisableableAppBarLayoutBehavior, which is then
        // disabled so the bar stays collapsed while products are shown.
        MainActivity.appBarMain!!.setExpanded(false)

        (((MainActivity.appBarMain!!.layoutParams) as CoordinatorLayout.LayoutParams)
            .behavior as DisableableAppBarLayoutBehavior).isEnabled = false

        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_products, container, false)

        coodProducts = rootView.findViewById(R.id.coodProducts)
        rvProducts = rootView.findViewById(R.id.rvProducts)
        empProducts = rootView.findViewById(R.id.empProducts)
        rvProducts.layoutManager = LinearLayoutManager(activity)
        rvProducts.addItemDecoration(
            MyDividerItemDecoration(
                activity,
                DividerItemDecoration.VERTICAL,
                16
            )
        )
        rvProducts.itemAnimator = DefaultItemAnimator()
        // The adapter shares productsList and gets this fragment as its listener, so taps arrive
        // in onProductsSelected.
        adapter = ProductsAdapter(activity, coodProducts, productsList, this).also {
            rvProducts.adapter = it
        }

        // category comes from newInstance's arguments; a fragment made with the no-argument
        // constructor and no arguments fails here.
        IO().getProducts(adapter!!, productsList, empProducts, category!!.id)

        return rootView
    }

    /**
     * The view models are scoped to this fragment. locationCallback must exist before
     * requestLocation runs, because the permission chain can reach listenForLocation, which
     * dereferences it with !!.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        dataCaptureViewModel = ViewModelProvider(this).get(DataCaptureViewModel::class.java)
        questionsViewModel = ViewModelProvider(this)[QuestionsViewModel::class.java]
        // Stays null when the fragment is detached, and then listenForLocation's call on it does
        // nothing.
        fusedLocationClient = if (activity != null) LocationServices.getFusedLocationProviderClient(activity as Activity) else null
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {

                locationResult.let {
                    run {
                        // Every non-null location in a batch overwrites the coordinates, so the
                        // last one wins. A batch [A, B] leaves B's latitude and longitude.
                        it.locations.forEach { location ->
                            if (location != null) {
                                longitude = location.longitude
                                latitude = location.latitude
                            }
                        }
                    }
                }
            }
        }

        requestLocation()
    }

    /**
     * Pairs with the registration in onResume, so connectivity errors reach this fragment only
     * while it is in the foreground.
     */
    override fun onPause() {
        super.onPause()
        MainApplication.getInstance()?.removeInternetConnectionListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the location updates that onActivityCreated started for this view.
        locationCallback?.let { fusedLocationClient?.removeLocationUpdates(it) }
    }

    /**
     * Inflates menu_home, connects the search view to the adapter's filter, and sets the initial
     * badge count.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_home, menu)

        // Get the SearchView and set the searchable configuration
        val searchManager = activity?.getSystemService(Context.SEARCH_SERVICE) as SearchManager

        // Stored in the lateinit field that onBackPressed reads. onBackPressed therefore needs
        // this method to have run first.
        searchView = menu.findItem(R.id.action_search).actionView as SearchView

        // Assumes current activity is the searchable activity
        searchView.setSearchableInfo(searchManager.getSearchableInfo(activity?.componentName))
        searchView.maxWidth = Integer.MAX_VALUE
        searchView.queryHint = getString(R.string.search_hint)

        // listening to search query text change
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // filter recycler view when query submitted
                adapter?.filter?.filter(query)
                return false
            }

            override fun onQueryTextChange(query: String): Boolean {
                // filter recycler view when text is changed
                adapter?.filter?.filter(query)

                return false
            }
        })

        itemSubmissions=menu.findItem(R.id.action_products)

        // Kept in the companion so that later static badge updates reach this same drawable. The
        // cast requires the menu item's icon to be a LayerDrawable.
        icon = itemSubmissions?.icon as LayerDrawable

        // Computes the same count as the companion setBadgeCount(activity).
        try {
            if (SharedPrefManager.getInstance(activity).isBorderTrader) {
                val results = MainApplication.realm.query(BorderPriceProductSubmit::class).find()
                setBadgeCount(activity, icon, results.size.toString())
            } else {
                val results = MainApplication.realm.query(MarketPriceProductSubmit::class).find()
                setBadgeCount(activity, icon, results.size.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * action_products opens the submissions list for the current trader type, and action_reports
     * opens NewReportActivity. Both consume the event by returning true, and any other item goes
     * to super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        val id = item.itemId

        if (id == R.id.action_products) {

            if (SharedPrefManager.getInstance(activity).isBorderTrader) {
                val borderPricesIntent = Intent(activity, BorderPriceSubmissionsActivity::class.java)
                startActivity(borderPricesIntent)
            } else {
                val marketPricesIntent = Intent(activity, MarketPriceSubmissionsActivity::class.java)
                startActivity(marketPricesIntent)
            }

            return true
        } else if (id == R.id.action_reports) {
            val reportIntent = Intent(context, NewReportActivity::class.java)
            startActivity(reportIntent)
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    /**
     * The first back press collapses an open search view and stops there. Only when it is already
     * collapsed does the press go on to BaseFragment.
     */
    override fun onBackPressed() {
        if (!searchView.isIconified) {
            searchView.isIconified = true
            return
        } else {
            super.onBackPressed()
        }
    }

    /**
     * Replaces the product list with the EmptyView's error state.
     */
    override fun onInternetUnavailable() {
        empProducts.showError()
    }

    /**
     * Passing null as the stored submission opens an empty form. In the border dialog, null skips
     * the preselection block.
     */
    override fun onProductsSelected(product: Product) {

        if (SharedPrefManager.getInstance(activity).isBorderTrader) {

            activity?.let {
                showBorderTraderDialog(it, coodProducts, product, null)
            }
        } else {

            activity?.let { showMarketTraderDialog(it, product, null) }
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered again after onPause cleared it.
        MainApplication.getInstance()?.setInternetConnectionListener(this)

        // Recounts stored submissions from realm on every resume, so the badge reflects changes
        // made while the fragment was away.
        ProductsFragment.setBadgeCount(activity)
    }

    /**
     * Builds the border entry dialog. The flow spinner is filled from array_flow, and the source
     * and destination spinners are filled by a countryList observer. When borderPriceProductSubmit
     * is given, its flow, source and destination are preselected. Submit turns the selections into
     * names and ids and hands them to validateAndSubmitBorderPrice. The dialog cannot be closed by
     * touching outside it.
     */
    private fun showBorderTraderDialog(
        activity: Activity,
        coodProducts: CoordinatorLayout?,
        product: Product?,
        borderPriceProductSubmit: BorderPriceProductSubmit?
    ) {
        val dialog = MaterialDialog.Builder(activity)
            .customView(R.layout.content_post_product_border, true)
            .build()

        val spnFlow =
            dialog.view.findViewById<Spinner>(R.id.spnFlow)
        val spnSource =
            dialog.view.findViewById<SearchableSpinner>(R.id.spnSource)
        val spnDest = dialog.view.findViewById<SearchableSpinner>(R.id.spnDest)
        val edtVolume: TextInputEditText =
            dialog.view.findViewById(R.id.edtVolume)
        val txtInptVolume: TextInputLayout =
            dialog.view.findViewById(R.id.txtInptVolume)
        val btnSubmit =
            dialog.view.findViewById<Button>(R.id.btnSubmit)
        val tvSelected =
            dialog.view.findViewById<TextView>(R.id.tvSelected)

        // The flow strings, kept in list so that preselection can find a stored flow by string
        // equality.
        val stringArray = activity.resources.getStringArray(R.array.array_flow)
        val list = stringArray.toMutableList()

        val spinnerArrayAdapter: ArrayAdapter<String?> = ArrayAdapter(activity, R.layout.spinner_item, list)
        spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_item)
        spnFlow.adapter = spinnerArrayAdapter

        // Each opening of the dialog adds an observer tied to the fragment's view lifecycle, and
        // removed when the dialog is dismissed. Every emission replaces countryList and rebuilds
        // the spinner adapters.
        val countriesObserver = Observer<List<CountryResponse>?> {
            countryList = it
            val arrayAdapter = it?.let { it1 ->
                ArrayAdapter(
                    activity,
                    R.layout.spinner_item,
                    it1
                )
            }

            arrayAdapter?.setDropDownViewResource(R.layout.spinner_item)
            spnSource.adapter = arrayAdapter
            spnDest.adapter = arrayAdapter

            // Preselection runs only when there is a stored submission and a loaded list.
            // Countries are matched by id and flow by text. For example, a stored sourceId found
            // at position 2 selects source index 2.
            if (borderPriceProductSubmit != null && it != null) {
                val countrySourceIndex = it.indexOfFirst {
                    it.countryId == borderPriceProductSubmit.sourceId
                }
                val countryDestIndex = it.indexOfFirst {
                    it.countryId == borderPriceProductSubmit.destId
                }
                val flowIndex = list.indexOf(borderPriceProductSubmit.data!!.flow)

                spnFlow.setSelection(flowIndex)
                spnSource.setSelection(countrySourceIndex)
                spnDest.setSelection(countryDestIndex)
            }
        }
        // LiveData hands a new active observer its current value, so an already loaded country
        // list fills the spinners at once.
        productsViewModel.countryList.observe(viewLifecycleOwner, countriesObserver)
        dialog.setOnDismissListener { productsViewModel.countryList.removeObserver(countriesObserver) }

        // Shows the French name under a "fr" locale and the English name under "en". Any other
        // locale, or a null French name, falls back to productName; with locale "fr" and
        // productFrench null, productName is shown.
        tvSelected.text =
            (if (LocaleManager.getLanguage(activity).equals("en", true)) {
                product?.productName
            } else if (LocaleManager.getLanguage(activity).equals("fr", true)) {
                product?.productFrench
            } else {
                null
            }) ?: product?.productName

        btnSubmit.setOnClickListener {

            // selectedItemPosition is used as an index into countryList, the list last delivered
            // to the spinners. Before that list is loaded there is no selection (-1): the names
            // are then null and the ids -1, and the validation below refuses the entry.
            val flow = spnFlow.selectedItem.toString()
            val source = countryList?.getOrNull(spnSource.selectedItemPosition)?.countryName
            val dest = countryList?.getOrNull(spnDest.selectedItemPosition)?.countryName
            val sourceId = countryList?.getOrNull(spnSource.selectedItemPosition)?.countryId ?: -1
            val destId = countryList?.getOrNull(spnDest.selectedItemPosition)?.countryId ?: -1

            validateAndSubmitBorderPrice(
                activity,
                coodProducts,
                dialog,
                product,
                flow,
                source,
                dest,
                sourceId,
                destId,
                txtInptVolume,
                edtVolume
            )
        }

        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Builds the market entry dialog. Each product flag equal to "1" turns on its optional
     * section: classification, grade and age are fetched from QuestionsViewModel, while sex and
     * size are only made visible. The source spinner is filled from countryList. For the
     * "Livestock" category the dialog keeps one market price field and hides the retail and unit
     * fields; for other categories it hides the sex spinner.
     */
    private fun showMarketTraderDialog(
        activity: Activity, product: Product,
        marketPriceProductSubmit: MarketPriceProductSubmit?
    ) {
        val dialog = MaterialDialog.Builder(activity)
            .customView(R.layout.content_post_product, true)
            .build()

        val emptyView = dialog.customView?.findViewById<EmptyView>(R.id.emptyview_dialog)
        val llClassification =
            dialog.customView?.findViewById<LinearLayout>(R.id.ll_classification)
        val llGrade = dialog.customView?.findViewById<LinearLayout>(R.id.ll_grade)
        val llSex = dialog.customView?.findViewById<LinearLayout>(R.id.ll_sex)
        val llAge = dialog.customView?.findViewById<LinearLayout>(R.id.ll_age)
        val llSize = dialog.customView?.findViewById<LinearLayout>(R.id.ll_size)
        val llSource = dialog.customView?.findViewById<LinearLayout>(R.id.ll_source)
        val spnClassification =
            dialog.customView?.findViewById<Spinner>(R.id.spnClassification)
        val spnGrade =
            dialog.customView?.findViewById<Spinner>(R.id.spnGrade)
        val spnSex =
            dialog.customView?.findViewById<Spinner>(R.id.spnSex)
        val spnAge =
            dialog.customView?.findViewById<Spinner>(R.id.spnAge)
        val spnSize =
            dialog.customView?.findViewById<Spinner>(R.id.spnSize)
        val spnSource =
            dialog.customView?.findViewById<SearchableSpinner>(R.id.spnSource)
        val edtVolume: TextInputEditText = dialog.view.findViewById(R.id.edtVolume)
        val edtWholesalePrice: TextInputEditText =
            dialog.view.findViewById(R.id.edtWholesalePrice)
        val edtRetailPrice: TextInputEditText =
            dialog.view.findViewById(R.id.edtRetailPrice)
        val edtWholesaleUnitOfMeasure: TextInputEditText =
            dialog.view.findViewById(R.id.edtWholesaleUnitOfMeasure)
        val edtRetailUnitOfMeasure: TextInputEditText =
            dialog.view.findViewById(R.id.edtRetailUnitOfMeasure)
        val edtRemarks: TextInputEditText = dialog.view.findViewById(R.id.edtRemarks)
        val txtInptVolume: TextInputLayout = dialog.view.findViewById(R.id.txtInptVolume)
        val txtInptWholesalePrice: TextInputLayout =
            dialog.view.findViewById(R.id.txtInptWholesalePrice)
        val txtInptRetailPrice: TextInputLayout =
            dialog.view.findViewById(R.id.txtInptRetailPrice)
        val txtInptWholesaleUnitOfMeasure: TextInputLayout =
            dialog.view.findViewById(R.id.txtInptWholesaleUnitOfMeasure)
        val txtInptRetailUnitOfMeasure: TextInputLayout =
            dialog.view.findViewById(R.id.txtInptRetailUnitOfMeasure)
        val txtInptRemarks: TextInputLayout = dialog.view.findViewById(R.id.txtInptRemarks)
        val btnSubmit = dialog.view.findViewById<Button>(R.id.btnSubmit)
        val tvSelected = dialog.view.findViewById<TextView>(R.id.tvSelected)
        val tvTitleClassification = dialog.view.findViewById<TextView>(R.id.tv_title_classification)

        // Only the exact string "1" enables a section. Any other value, null included, hides it.
        // The same rule applies to the flags below.
        if (product.classFlag == "1") {
            getClassifications(product, emptyView, llClassification, spnClassification)
        } else {
            llClassification?.visibility = View.GONE
        }

        if (product.gradeFlag == "1") {
            getGrades(product, emptyView, llGrade, spnGrade)
        } else {
            llGrade?.visibility = View.GONE
        }

        if (product.sexFlag == "1") {
            llSex?.visibility = View.VISIBLE
        } else {
            llSex?.visibility = View.GONE
        }

        if (product.ageFlag == "1") {
            getAge(product, emptyView, llAge, spnAge)
        } else {
            llAge?.visibility = View.GONE
        }

        if (product.sizeFlag == "1") {
            llSize?.visibility = View.VISIBLE
        } else {
            llSize?.visibility = View.GONE
        }

        // Every emission of countryList rebuilds the source adapter and sets the searchable
        // spinner's title. A null list sets a null adapter.
        fun spinnerSetup(
            spnSource: SearchableSpinner?
        ) {

            productsViewModel.countryList.observe(viewLifecycleOwner) {
                countryList = it
                val arrayAdapter = it?.let { it1 ->
                    ArrayAdapter(
                        activity,
                        R.layout.spinner_item,
                        it1
                    )
                }

                arrayAdapter?.setDropDownViewResource(R.layout.spinner_item)
                spnSource?.adapter = arrayAdapter
                spnSource?.title = getString(R.string.select_source)
            }

        }

        spinnerSetup(spnSource)

        // Falls back to the generic classification hint when the product has no label of its own.
        tvTitleClassification.text = product.classLabel ?:
                getString(R.string.hint_classification)


        txtInptVolume.hint = activity.getString(R.string.hint_volume_unit, product.unitLabel)

        // The category is matched by its exact name. The same test is repeated in
        // validateAndSubmitMarketPrice and must stay in step with this one.
        if (category?.categoryName == "Livestock") {
            txtInptWholesalePrice.hint = getString(R.string.market_price)
            txtInptRetailPrice.visibility = View.GONE
            txtInptRetailUnitOfMeasure.visibility = View.GONE
            txtInptWholesaleUnitOfMeasure.visibility = View.GONE
        } else {
            txtInptWholesalePrice.hint = activity.getString(R.string.hint_wholesale_price)
            spnSex?.visibility = View.GONE
        }

        // The retail hint is set for every category; under "Livestock" its field is already
        // hidden.
        txtInptRetailPrice.hint = activity.getString(R.string.hint_retail_price)
        txtInptWholesaleUnitOfMeasure.hint =
            activity.getString(R.string.hint_wholesale_unit_of_measure, product.unitLabel)
        txtInptRetailUnitOfMeasure.hint =
            activity.getString(R.string.hint_retail_unit_of_measure, product.unitLabel)
        tvSelected.text =
            if (LocaleManager.getLanguage(activity).equals("en", true)) {
                product.productName
            } else if (LocaleManager.getLanguage(activity).equals("fr", true)) {
                product.productFrench
            } else {
                null
            }
        // Covers both a null and an empty French name, so the English name is shown in either
        // case.
        if (TextUtils.isEmpty(tvSelected.text)) {
            tvSelected.text = product.productName
        }

        btnSubmit.setOnClickListener {

            validateAndSubmitMarketPrice(
                activity,
                dialog,
                product,
                edtWholesaleUnitOfMeasure,
                edtRetailUnitOfMeasure,
                edtWholesalePrice,
                edtRetailPrice,
                edtVolume,
                txtInptWholesaleUnitOfMeasure,
                txtInptRetailUnitOfMeasure,
                txtInptVolume,
                txtInptWholesalePrice,
                txtInptRetailPrice,
                spnClassification,
                spnGrade,
                spnSex,
                spnAge,
                spnSize,
                spnSource,
                edtRemarks
            )
        }

        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    /**
     * Observes the classification fetch for this product, whose productId must be non-null.
     * LOADING shows a progress title in the dialog's EmptyView. On ERROR, tapping the view calls
     * this method again, which starts a new fetch and observer. SUCCESS stores an adapter in
     * classificationsArrayAdapter, binds it, and reveals the section.
     */
    private fun getClassifications(
        product: Product, emptyView: EmptyView?, llClassification: LinearLayout?,
        spnClassification: Spinner?
    ) {
        questionsViewModel?.getClassifications(product.productId!!)?.observe(
            viewLifecycleOwner,
            { resource ->
                resource.run {
                    when (status) {
                        Status.LOADING -> emptyView?.loading()?.setLoadingTitle(
                            R.string.fetching_data
                        )?.show()

                        Status.ERROR -> emptyView?.error()
                            ?.setOnClickListener {
                                getClassifications(
                                    product, emptyView, llClassification, spnClassification
                                )
                            }?.show()

                        Status.SUCCESS -> {
                            this.data?.let {
                                // The adapter is stored in the field so that
                                // validateAndSubmitMarketPrice can map the selected position back
                                // to a Classification. A new adapter is built only when data is
                                // non-null and the fragment has a context.
                                classificationsArrayAdapter =
                                    context?.let { it1 ->
                                        ArrayAdapter(
                                            it1, R.layout.spinner_item,
                                            it
                                        )
                                    }
                            }
                            classificationsArrayAdapter?.setDropDownViewResource(R.layout.spinner_item)
                            spnClassification?.adapter = classificationsArrayAdapter
                            llClassification?.visibility = View.VISIBLE
                            emptyView?.showContent()
                        }
                    }
                }
            })
    }

    /**
     * Follows the same LOADING, ERROR-with-retry and SUCCESS pattern as getClassifications. It
     * stores gradesArrayAdapter, which validation reads for the grade id and name.
     */
    private fun getGrades(
        product: Product, emptyView: EmptyView?, llGrade: LinearLayout?,
        spnGrade: Spinner?
    ) {

        questionsViewModel?.getGrades(product.productId!!)?.observe(
            viewLifecycleOwner,
            { resource ->
                resource.run {
                    when (status) {
                        Status.LOADING -> emptyView?.loading()?.setLoadingTitle(
                            R.string.fetching_data
                        )?.show()

                        Status.ERROR -> emptyView?.error()
                            ?.setOnClickListener {
                                getGrades(product, emptyView, llGrade, spnGrade)
                            }?.show()

                        Status.SUCCESS -> {
                            this.data?.let {
                                gradesArrayAdapter =
                                    context?.let { it1 ->
                                        ArrayAdapter(
                                            it1, R.layout.spinner_item,
                                            it
                                        )
                                    }
                            }
                            gradesArrayAdapter?.setDropDownViewResource(R.layout.spinner_item)
                            spnGrade?.adapter = gradesArrayAdapter
                            llGrade?.visibility = View.VISIBLE
                            emptyView?.showContent()
                        }
                    }
                }
            })
    }

    /**
     * getAge takes no product id, so every product gets the same age list; product is passed on
     * only for the retry. The result is stored in ageArrayAdapter.
     */
    private fun getAge(
        product: Product, emptyView: EmptyView?, llAge: LinearLayout?,
        spnAge: Spinner?
    ) {
        questionsViewModel?.getAge()?.observe(
            viewLifecycleOwner,
            { resource ->
                resource.run {
                    when (status) {
                        Status.LOADING -> emptyView?.loading()?.setLoadingTitle(
                            R.string.fetching_data
                        )?.show()

                        Status.ERROR -> emptyView?.error()
                            ?.setOnClickListener {
                                getAge(product, emptyView, llAge, spnAge)
                            }?.show()

                        Status.SUCCESS -> {
                            this.data?.let {
                                ageArrayAdapter =
                                    context?.let { it1 ->
                                        ArrayAdapter(
                                            it1, R.layout.spinner_item,
                                            it
                                        )
                                    }
                            }
                            ageArrayAdapter?.setDropDownViewResource(R.layout.spinner_item)
                            spnAge?.adapter = ageArrayAdapter
                            llAge?.visibility = View.VISIBLE
                            emptyView?.showContent()
                        }
                    }
                }
            })
    }

    /**
     * Validates the market form in order: at least one of volume, wholesale price and retail price
     * is filled; each filled one is a number; and, outside "Livestock", each unit of measure and
     * its price are filled together. Any failure marks the fields and returns. Otherwise it fills
     * a confirmation dialog and builds the MarketPriceData that its Submit button posts. Example:
     * only volume "10" in a non-Livestock category passes, with both prices null.
     */
    private fun validateAndSubmitMarketPrice(
        activity: Activity,
        materialDialog: MaterialDialog,
        product: Product, edtWholesaleUnitOfMeasure: TextInputEditText?,
        edtRetailUnitOfMeasure: TextInputEditText?, edtWholesalePrice: TextInputEditText?,
        edtRetailPrice: TextInputEditText?, edtVolume: TextInputEditText?,
        txtInptWholesaleUnitOfMeasure: TextInputLayout?, txtInptRetailUnitOfMeasure: TextInputLayout?,
        txtInptVolume: TextInputLayout?, txtInptWholesalePrice: TextInputLayout?,
        txtInptRetailPrice: TextInputLayout?, spnClassification: Spinner?, spnGrade: Spinner?,
        spnSex: Spinner?, spnAge: Spinner?, spnSize: Spinner?,
        spnSource: SearchableSpinner?, edtRemarks: EditText?
    ) {

        // Trimming makes whitespace-only input count as empty. remarks is kept as typed.
        val wholesalePrice = edtWholesalePrice?.text.toString().trim()
        val retailPrice = edtRetailPrice?.text.toString().trim()
        val suppliedVolume = edtVolume?.text.toString().trim()
        val wholesaleUnitOfMeasure = edtWholesaleUnitOfMeasure?.text.toString().trim()
        val retailUnitOfMeasure = edtRetailUnitOfMeasure?.text.toString().trim()
        val remarks = edtRemarks?.text.toString()

        // Example: volume, wholesale price and retail price all empty puts the same error on all
        // three fields and stops.
        if (TextUtils.isEmpty(suppliedVolume) && TextUtils.isEmpty(wholesalePrice) && TextUtils.isEmpty(
                retailPrice
            )
        ) {
            txtInptVolume?.error = activity.getString(R.string.error_one_field_required)
            txtInptWholesalePrice?.error = activity.getString(R.string.error_one_field_required)
            txtInptRetailPrice?.error = activity.getString(R.string.error_one_field_required)
            return
        } else {
            txtInptVolume?.isErrorEnabled = false
            txtInptWholesalePrice?.isErrorEnabled = false
            txtInptRetailPrice?.isErrorEnabled = false
        }
        // A filled field must hold a number; text such as a lone "." is refused.
        for ((text, field) in listOf(suppliedVolume to txtInptVolume, wholesalePrice to txtInptWholesalePrice,
                retailPrice to txtInptRetailPrice)) {
            if (text.isNotEmpty() && text.toFloatOrNull() == null) {
                field?.error = activity.getString(R.string.error_field_required)
                return
            }
        }

        // Each unit of measure and its price must be both filled or both empty. Unit "kg" with an
        // empty price, or a price with no unit, marks both fields. "Livestock" hides these unit
        // fields, so it skips the check.
        if (category?.categoryName != "Livestock") {
            if (!TextUtils.isEmpty(wholesaleUnitOfMeasure) && TextUtils.isEmpty(wholesalePrice) ||
                TextUtils.isEmpty(wholesaleUnitOfMeasure) && !TextUtils.isEmpty(wholesalePrice)
            ) {
                txtInptWholesaleUnitOfMeasure?.error =
                    activity.getString(R.string.error_wholesale_field_required)
                txtInptWholesalePrice?.error =
                    activity.getString(R.string.error_wholesale_field_required)
                return
            } else {
                txtInptWholesaleUnitOfMeasure?.isErrorEnabled = false
                txtInptWholesalePrice?.isErrorEnabled = false
            }

            if (!TextUtils.isEmpty(retailUnitOfMeasure) && TextUtils.isEmpty(retailPrice) || TextUtils.isEmpty(
                    retailUnitOfMeasure
                ) && !TextUtils.isEmpty(retailPrice)
            ) {
                txtInptRetailUnitOfMeasure?.error =
                    activity.getString(R.string.error_retail_field_required)
                txtInptRetailPrice?.error =
                    activity.getString(R.string.error_retail_field_required)
                return
            } else {
                txtInptRetailUnitOfMeasure?.isErrorEnabled = false
                txtInptRetailPrice?.isErrorEnabled = false
            }
        }

        // No confirmation dialog is built when the fragment is detached. All the following steps
        // run only on a built dialog.
        context?.let {
            MaterialDialog.Builder(it)
                .title(R.string.confirm_details)
                .customView(R.layout.content_confirm_post_product, true)
                .negativeText(R.string.edit_data)
                .positiveText(R.string.submit)
                .build()
        }?.let { dialog ->
            val emptyView =
                dialog.customView?.findViewById<EmptyView>(R.id.emptyview_dialog)
            val llClassification =
                dialog.customView?.findViewById<LinearLayout>(R.id.ll_classification)
            val llGrade = dialog.customView?.findViewById<LinearLayout>(R.id.ll_grade)
            val llSex = dialog.customView?.findViewById<LinearLayout>(R.id.ll_sex)
            val llAge = dialog.customView?.findViewById<LinearLayout>(R.id.ll_age)
            val llSize = dialog.customView?.findViewById<LinearLayout>(R.id.ll_size)
            dialog.customView?.findViewById<LinearLayout>(R.id.ll_source)
            dialog.customView?.findViewById<LinearLayout>(R.id.ll_supplied_vol)
            val llWholesaleUnitOfMeasure =
                dialog.customView?.findViewById<LinearLayout>(R.id.ll_wholesale_unit_of_measure)
            val llWholesalePrice =
                dialog.customView?.findViewById<LinearLayout>(R.id.ll_wholesale_price)
            val llRetailUnitOfMeasure =
                dialog.customView?.findViewById<LinearLayout>(R.id.ll_retail_unit_of_measure)
            val llRetailPrice =
                dialog.customView?.findViewById<LinearLayout>(R.id.ll_retail_price)
            val tvTitleVolume =
                dialog.customView?.findViewById<TextView>(R.id.tv_title_volume)
            val tvTitleWholesalePrice =
                dialog.customView?.findViewById<TextView>(R.id.tv_title_wholesale_price)
            val tvTitleRetailPrice =
                dialog.customView?.findViewById<TextView>(R.id.tv_title_retail_price)
            val tvTitleClassification =
                dialog.customView?.findViewById<TextView>(R.id.tv_title_classification)
            val tvClassification =
                dialog.customView?.findViewById<TextView>(R.id.tv_classification)
            val tvGrade = dialog.customView?.findViewById<TextView>(R.id.tv_grade)
            val tvSex = dialog.customView?.findViewById<TextView>(R.id.tv_sex)
            val tvAge = dialog.customView?.findViewById<TextView>(R.id.tv_age)
            val tvSize = dialog.customView?.findViewById<TextView>(R.id.tv_size)
            val tvSource = dialog.customView?.findViewById<TextView>(R.id.tv_source)
            val tvTitleWholesaleUnitOfMeasure =
                dialog.customView?.findViewById<TextView>(R.id.tv_title_wholesale_unit_of_measure)
            val tvTitleRetailUnitOfMeasure =
                dialog.customView?.findViewById<TextView>(R.id.tv_title_retail_unit_of_measure)
            val tvWholesaleUnitOfMeasure =
                dialog.customView?.findViewById<TextView>(R.id.tv_wholesale_unit_of_measure)
            val tvRetailUnitOfMeasure =
                dialog.customView?.findViewById<TextView>(R.id.tv_retail_unit_of_measure)
            val tvSelected =
                dialog.customView?.findViewById<TextView>(R.id.tvSelected)
            val tvVolume =
                dialog.customView?.findViewById<TextView>(R.id.tv_volume)
            val tvWholesalePrice =
                dialog.customView?.findViewById<TextView>(R.id.tv_wholesale_price)
            val tvRetailPrice =
                dialog.customView?.findViewById<TextView>(R.id.tv_retail_price)
            val tvRemarks = dialog.customView?.findViewById<TextView>(R.id.tv_remarks)

            // The confirmation always shows productName, unlike the entry dialog, which picks a
            // name by locale.
            tvSelected?.text = getString(R.string.selected_product, product.productName)
            tvTitleClassification?.text = product.classLabel
                ?: getString(R.string.hint_classification)

            tvVolume?.text = suppliedVolume
            tvWholesalePrice?.text = wholesalePrice
            tvRetailPrice?.text = retailPrice

            tvTitleVolume?.text =
                getString(R.string.hint_volume_unit, product.unitLabel)

            if (product.sizeFlag == "1") {
                llSize?.visibility = View.VISIBLE
            } else {
                llSize?.visibility = View.GONE
            }

            if (category?.categoryName == "Livestock") {
                tvTitleWholesalePrice?.hint = getString(R.string.market_price)
            } else {
                tvTitleWholesalePrice?.text = getString(R.string.hint_wholesale_price)
            }

            tvTitleRetailPrice?.text = getString(R.string.hint_retail_price)
            tvTitleWholesaleUnitOfMeasure?.text =
                getString(R.string.hint_wholesale_unit_of_measure, product.unitLabel)
            tvTitleRetailUnitOfMeasure?.text =
                getString(R.string.hint_retail_unit_of_measure, product.unitLabel)
            tvWholesaleUnitOfMeasure?.text = wholesaleUnitOfMeasure
            tvRetailUnitOfMeasure?.text = retailUnitOfMeasure
            tvRemarks?.text = remarks


            // A spinner has a selected item only once an adapter is bound. For classification,
            // grade and age that adapter comes from the same field read here with !!.
            if (spnClassification?.selectedItem != null && tvClassification != null) {
                tvClassification.text =
                    classificationsArrayAdapter!!.getItem(spnClassification.selectedItemPosition)?.classification
            }

            if (spnGrade?.selectedItem != null && tvGrade != null) {
                tvGrade.text = gradesArrayAdapter!!.getItem(spnGrade.selectedItemPosition)?.name
            }

            if (spnSex?.selectedItem != null && tvSex != null) {
                tvSex.text = spnSex.selectedItem.toString()
            }

            if (spnAge?.selectedItem != null && tvAge != null) {
                tvAge.text = ageArrayAdapter!!.getItem(spnAge.selectedItemPosition)?.age
            }

            if (spnSize?.selectedItem != null && tvSize != null) {
                tvSize.text = spnSize.selectedItem.toString()
            }

            if (spnSource?.selectedItem != null && tvSource != null) {
                tvSource.text = spnSource.selectedItem.toString()
            }

            // The flags decide which optional rows appear. Price and unit rows appear only when
            // the trader filled them in.
            llClassification?.visibility =
                if (product.classFlag == "1") View.VISIBLE else View.GONE
            llGrade?.visibility = if (product.gradeFlag == "1") View.VISIBLE else View.GONE
            llSex?.visibility = if (product.sexFlag == "1") View.VISIBLE else View.GONE
            llAge?.visibility = if (product.ageFlag == "1") View.VISIBLE else View.GONE
            llRetailUnitOfMeasure?.visibility =
                if (retailUnitOfMeasure.isNotEmpty()) View.VISIBLE else View.GONE
            llRetailPrice?.visibility =
                if (retailPrice.isNotEmpty()) View.VISIBLE else View.GONE
            llWholesaleUnitOfMeasure?.visibility =
                if (wholesaleUnitOfMeasure.isNotEmpty()) View.VISIBLE else View.GONE
            llWholesalePrice?.visibility =
                if (wholesalePrice.isNotEmpty()) View.VISIBLE else View.GONE

            // Requires a stored user whose tradePointId is set. Otherwise the !! throws before the
            // dialog is shown.
            val tradePointId: Int = SharedPrefManager.getInstance(activity).user.tradePointId!!
            val productId: Int = product.productId!!

            // Empty input becomes null. Any other text parses as a float, as checked above: "12.5"
            // gives 12.5f.
            val assessedVolume: Float? =
                if (suppliedVolume.isNotEmpty()) suppliedVolume.toFloat()
                else null
            val retailPriceVal: Float? =
                if (retailPrice.isNotEmpty()) retailPrice.toFloat()
                else null
            val wholesalePriceVal: Float? =
                if (wholesalePrice.isNotEmpty()) wholesalePrice.toFloat()
                else null
            val clerk = SharedPrefManager.getInstance(activity).user.username
            // Each id is null unless its flag is "1", its adapter holds items, and its spinner has
            // a selection. For example, ageFlag "0" gives a null ageId even when the age spinner
            // shows a value.
            val classificationId: Int? =
                if (spnClassification?.selectedItem != null && classificationsArrayAdapter?.isEmpty == false
                    && product.classFlag == "1"
                ) {
                    classificationsArrayAdapter?.getItem(spnClassification.selectedItemPosition)?.id
                } else null
            val ageId: Int? =
                if (spnAge?.selectedItem != null && ageArrayAdapter?.isEmpty == false
                    && product.ageFlag == "1"
                ) {
                    ageArrayAdapter?.getItem(spnAge.selectedItemPosition)?.id
                } else null
            val sex: String? =
                if (spnSex?.selectedItem != null && product.sexFlag == "1") {
                    spnSex.selectedItem.toString()
                } else null
            val gradeId: Int? =
                if (spnGrade?.selectedItem != null && gradesArrayAdapter?.isEmpty == false
                    && product.gradeFlag == "1"
                ) {
                    gradesArrayAdapter?.getItem(spnGrade.selectedItemPosition)?.id
                } else null
            val size: String? =
                if (spnSize?.selectedItem != null && product.sizeFlag == "1") {
                    spnSize.selectedItem.toString()
                } else null
            val pUnitId = product.unitLabel
            val rUnitId = product.unitLabel
            val rUnit = retailUnitOfMeasure
            val wUnit = wholesaleUnitOfMeasure
            // Sends the text shown by the selected source entry, not a country id.
            val source: String? =
                if (spnSource?.selectedItem != null) {
                    spnSource.selectedItem.toString()
                } else null

            // The arguments are passed by position, so their order must match the MarketPriceData
            // constructor.
            val marketPriceData = MarketPriceData(
                tradePointId, productId, assessedVolume, retailPriceVal, wholesalePriceVal,
                clerk, classificationId, ageId, sex, gradeId, size, pUnitId, rUnit, rUnitId,
                wUnit, source, remarks
            )

            // Tapping Submit posts the entry. The dialog is dismissed in submitMarketPriceData's
            // SUCCESS branch, and an error leaves it open for a retry.
            dialog.getActionButton(DialogAction.POSITIVE)?.setOnClickListener {
                submitMarketPriceData(
                    marketPriceData, emptyView, dialog, materialDialog
                )
            }

            dialog.show()
        }
    }

    /**
     * Wraps the one entry in a list and refuses to post until a location fix exists. It then
     * converts the entry to MarketPriceParams with the coordinates attached and observes the post.
     * ERROR lets a tap on the EmptyView resend the same data. SUCCESS dismisses both the
     * confirmation and the entry dialogs and shows the returned data in a toast.
     */
    private fun submitMarketPriceData(
        marketPriceData: MarketPriceData,
        emptyView: EmptyView?, dialog: MaterialDialog, materialDialog: MaterialDialog
    ) {

        val marketPriceProductParam: MutableList<MarketPriceData> = mutableListOf()

        marketPriceProductParam.add(marketPriceData)

        // For example, latitude 0.0 with longitude 36.8 is refused. The toast asks for location
        // and the permission chain restarts, and the trader must tap Submit again once a fix
        // arrives.
        if (latitude == 0.0 || longitude == 0.0) {
            Toast.makeText(context, getString(R.string.turn_on_locaion), Toast.LENGTH_LONG).show()
            requestLocation()
        } else {

            // Mapping the one-element list gives exactly one MarketPriceParams. The constructor
            // arguments are positional, and the coordinates are sent as decimal strings, so -1.28
            // becomes "-1.28".
            val params: MutableList<MarketPriceParams> = marketPriceProductParam.map {
                MarketPriceParams(
                    it.market_id,
                    it.product_id,
                    it.wholesaleVol,
                    it.retailPrice,
                    it.wholesalePrice,
                    it.username,
                    it.classification,
                    it.age,
                    it.sex,
                    it.grade,
                    it.retailUnit,
                    it.retailUnitAmount,
                    it.wholesaleUnit,
                    it.wholesaleUnitAmount,
                    it.size,
                    it.source,
                    latitude.toString(),
                    longitude.toString(),
                    it.remarks
                )
            }.toMutableList()

            dataCaptureViewModel?.postMarketPrices(params)?.observe(
                viewLifecycleOwner, { resource ->
                    resource.run {
                        when (status) {
                            Status.LOADING -> emptyView?.showLoading()
                            Status.ERROR -> emptyView?.error()?.setOnClickListener {
                                submitMarketPriceData(
                                    marketPriceData, emptyView, dialog, materialDialog
                                )
                            }?.show()

                            Status.SUCCESS -> {
                                emptyView?.showContent()
                                dialog.dismiss()
                                materialDialog.dismiss()
                                Toast.makeText(context, data, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                })
        }
    }

    /**
     * Checks that volume is a number and that source and destination differ. It then shows a
     * confirmation of product, flow, source, destination and volume, whose Submit button calls
     * submitBorderPriceData. Unlike market entries, border entries carry no coordinates.
     */
    private fun validateAndSubmitBorderPrice(
        activity: Activity, coodProducts: CoordinatorLayout?,
        materialDialog: MaterialDialog,
        product: Product?, flow: String, source: String?, dest: String?,
        sourceId: Int, destId: Int, txtInptVolume: TextInputLayout?, edtVolume: TextInputEditText?
    ) {

        val volumeString = edtVolume?.text.toString()
        // Removes spaces and control characters from both ends.
        val volume = volumeString.trim { it <= ' ' }

        // A volume that is no number, such as a lone ".", is refused the same way.
        if (TextUtils.isEmpty(volume) || volume.toFloatOrNull() == null) {
            txtInptVolume?.error =
                activity.getString(R.string.error_field_required)
            return
        } else {
            txtInptVolume?.isErrorEnabled = false
        }

        // The names are compared as strings. When both are null because no country list has
        // loaded, both become "null" and the entry is refused here as having the same source and
        // destination.
        if (TextUtils.equals(source.toString(), dest.toString())) {

            Toast.makeText(
                activity,
                activity.getString(R.string.source_destination_same), Toast.LENGTH_SHORT
            ).show()

            return
        } else {

            val dialog = MaterialDialog.Builder(activity)
                .title(R.string.confirm_details)
                .customView(R.layout.content_confirm_post_product_border, true)
                .negativeText(R.string.edit_data)
                .positiveText(R.string.submit)
                .build()

            val emptyView =
                dialog.customView?.findViewById<EmptyView>(R.id.emptyview_dialog)
            val tvSelected =
                dialog.customView?.findViewById<TextView>(R.id.tvSelected)
            val tvFlow =
                dialog.customView?.findViewById<TextView>(R.id.tv_flow)
            val tvSource =
                dialog.customView?.findViewById<TextView>(R.id.tv_source)
            val tvDest =
                dialog.customView?.findViewById<TextView>(R.id.tv_dest)
            val tvVolume =
                dialog.customView?.findViewById<TextView>(R.id.tv_volume)

            tvSelected?.text =
                activity.getString(R.string.selected_product, product?.productName)
            tvFlow?.text = flow
            tvSource?.text = source
            tvDest?.text = dest
            tvVolume?.text = volume

            // The dialog stays open until submitBorderPriceData's SUCCESS branch dismisses it.
            dialog.getActionButton(DialogAction.POSITIVE).setOnClickListener {
                submitBorderPriceData(
                    product,
                    flow,
                    source.toString(),
                    dest.toString(),
                    volume,
                    emptyView,
                    dialog,
                    materialDialog
                )
            }

            dialog.show()
        }
    }

    /**
     * Builds at most one BorderPriceData, and the list stays empty when product or its productId
     * is null. volume has already been checked to be non-empty and to parse as a float.
     */
    private fun submitBorderPriceData(
        product: Product?, flow: String, source: String,
        dest: String, volume: String, emptyView: EmptyView?, dialog: MaterialDialog,
        materialDialog: MaterialDialog
    ) {

        val borderPriceProductParams: MutableList<BorderPriceData> = mutableListOf()

        product?.productId?.let {
            BorderPriceData(
                SharedPrefManager.getInstance(activity).user.tradePointId!!, it, flow,
                source, dest, volume.toFloat()
            )
        }?.let {
            borderPriceProductParams.add(it)
        }

        // Posts the list and observes the result. On ERROR, tapping the EmptyView resends with the
        // same arguments. On SUCCESS the confirmation and the entry dialog are closed and the
        // returned data is shown in a toast.
        dataCaptureViewModel?.postBorderPrices(borderPriceProductParams)?.observe(
            viewLifecycleOwner, { resource ->
                resource.run {
                    when (status) {
                        Status.LOADING -> emptyView?.showLoading()
                        Status.ERROR -> emptyView?.error()?.setOnClickListener {
                            submitBorderPriceData(
                                product, flow, source, dest, volume, emptyView, dialog,
                                materialDialog
                            )
                        }?.show()

                        Status.SUCCESS -> {
                            dialog.dismiss()
                            materialDialog.dismiss()
                            Toast.makeText(context, data, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            })
    }

    /**
     * Asks for coarse and fine location through Dexter. Only when both are granted does it go on
     * to startLocationUpdates. If either is permanently denied, a dialog offers the app's settings
     * page. If only coarse is granted and fine is denied without permanence, nothing further
     * happens until the next call.
     */
    private fun requestLocation() {

        Dexter.withContext(context)
            .withPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport) {
                    if (report.areAllPermissionsGranted()) {
                        startLocationUpdates()
                    }

                    // check for permanent denial of any permission
                    if (report.isAnyPermissionPermanentlyDenied) {
                        // show alert dialog navigating to Settings
                        showSettingsDialog()
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: List<PermissionRequest>, token: PermissionToken
                ) {
                    // Continues the request straight away, with no rationale shown to the user.
                    token.continuePermissionRequest()
                }
            }).withErrorListener {
                Toast.makeText(context, getString(R.string.error_occured), Toast.LENGTH_SHORT)
                    .show()
            }
            .onSameThread()
            .check()
    }

    /**
     * Builds a high-accuracy request that repeats every 5 seconds and checks the device's location
     * settings against it. When the settings are met it calls listenForLocation. A
     * ResolvableApiException shows the system dialog to turn location on, and a failure to send
     * that dialog is ignored.
     */
    private fun startLocationUpdates() {
        locationRequest = LocationRequest.create()
        locationRequest!!.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest!!.interval = UPDATE_INTERVAL
        locationRequest!!.fastestInterval = FASTEST_INTERVAL

        if (locationRequest != null) {
            // Create LocationSettingsRequest object using location request
            val builder = LocationSettingsRequest.Builder()
            builder.addLocationRequest(locationRequest!!)
            // Sets setAlwaysShow(true) on the settings check.
            builder.setAlwaysShow(true)
            val locationSettingsRequest = builder.build()

            // Check whether location settings are satisfied
            val settingsClient =
                if (activity != null) LocationServices.getSettingsClient(activity as Activity)
                else null
            // The task is null when the fragment is detached. The listeners below are added only
            // while an activity exists, and each is tied to that activity's lifecycle.
            val task = settingsClient?.checkLocationSettings(locationSettingsRequest)
            if (activity != null) {
                task!!.addOnSuccessListener(activity!!) {
                    listenForLocation()
                }
            }
            if (activity != null) {
                task!!.addOnFailureListener(activity!!) { e ->

                    if (e is ResolvableApiException) {
                        try {
                            // Show the dialog by calling startResolutionForResult()
                            e.startResolutionForResult(
                                activity,
                                REQUEST_CHECK_SETTINGS
                            )
                        } catch (sie: IntentSender.SendIntentException) {
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds nothing when the fragment is detached. The positive button leads to openSettings, and
     * both buttons close the dialog.
     */
    private fun showSettingsDialog() {

        val builder =
            if (activity != null) AlertDialog.Builder(activity as Context) else null

        builder?.setTitle(getString(R.string.location_needed))
        builder?.setMessage(getString(R.string.location_needed_content))
        builder?.setPositiveButton(getString(R.string.open_settings)) { dialog, _ ->
            dialog.cancel()
            openSettings()
        }
        builder?.setNegativeButton(getString(R.string.cancel)) { dialog, _ -> dialog.cancel() }
        builder?.show()
    }

    // navigating user to app settings
    private fun openSettings() {

        // Opens this app's details page in system settings, where the location permissions can be
        // granted by hand.
        val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", context?.packageName, null)
        intent.data = uri
        startActivityForResult(intent, 101)
    }

    /**
     * Needs at least one of fine or coarse location. With neither, or with no context, it calls
     * requestLocation again and returns. Otherwise it registers locationCallback for
     * locationRequest on the main looper, so onLocationResult writes the coordinates on the main
     * thread. Both fields are read with !!, so onActivityCreated and startLocationUpdates must
     * already have set them.
     */
    @SuppressLint("MissingPermission")
    private fun listenForLocation() {
        if (context == null ||
            ActivityCompat.checkSelfPermission(
                context!!,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            if (context == null ||
                ActivityCompat.checkSelfPermission(
                    context!!,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                requestLocation()
                return
            }
        }

        fusedLocationClient?.requestLocationUpdates(
            locationRequest!!,
            locationCallback!!, Looper.getMainLooper()
        )
    }
}
