/*
 * Shows a searchable list of categories and opens a products screen for the one tapped.
 * onCreateView binds a RecyclerView to a CategoriesAdapter built on categoriesList, then passes
 * that adapter, the list and the empty view to io.getCategories. The options menu adds a
 * SearchView whose text goes to the adapter's filter, and a submissions item whose icon carries a
 * badge with the number of stored Realm submissions: BorderPriceProductSubmit rows for border
 * traders, MarketPriceProductSubmit rows otherwise. That icon is kept in the companion object so
 * the static setBadgeCount(activity) can recount it on every resume. Back presses first collapse
 * an open search box before leaving.
 */
package com.torvavia.amis.fragment

import android.app.Activity
import android.app.SearchManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SearchView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.santalu.emptyview.EmptyView
import com.torvavia.amis.MainApplication
import com.torvavia.amis.R
import com.torvavia.amis.activity.BorderPriceSubmissionsActivity
import com.torvavia.amis.activity.MainActivity
import com.torvavia.amis.activity.MarketPriceSubmissionsActivity
import com.torvavia.amis.activity.NewReportActivity
import com.torvavia.amis.activity.ProductsActivity
import com.torvavia.amis.adapter.CategoriesAdapter
import com.torvavia.amis.io.IO
import com.torvavia.amis.model.BorderPriceProductSubmit
import com.torvavia.amis.model.CategoryResponse
import com.torvavia.amis.model.MarketPriceProductSubmit
import com.torvavia.amis.rest.InternetConnectionListener
import com.torvavia.amis.util.SharedPrefManager
import com.torvavia.amis.widget.BadgeDrawable
import com.torvavia.amis.widget.MyDividerItemDecoration

import io.realm.kotlin.ext.query
import io.realm.kotlin.query.RealmResults

/**
 * Acts as the adapter's tap listener and as the app-wide connection listener, so it receives both
 * category selections and offline events.
 */
class CategoryFragment : BaseFragment(), CategoriesAdapter.CategoryAdapterListener, InternetConnectionListener {

    private lateinit var coodProducts: CoordinatorLayout
    private lateinit var rvProducts: RecyclerView
    private lateinit var empProducts: EmptyView

    private var adapter: CategoriesAdapter? = null

    /**
     * One list object handed to both the adapter and io.getCategories, so both work on the same
     * contents; as a val it keeps that identity for the fragment's life.
     */
    private val categoriesList: MutableList<CategoryResponse> = ArrayList()

    private var searchView: SearchView? = null
    private var itemSubmissions: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this the menu callbacks below are never invoked, so there would be no search
        // box, no badge and no menu actions.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val io = IO()

        // Registered here so onInternetUnavailable can switch the list to its error state; onPause
        // removes it again and onResume registers it back.
        MainApplication.instance?.setInternetConnectionListener(this)

        val view = inflater.inflate(R.layout.fragment_products, container, false)

        // The !! makes a missing view id fail at inflation time instead of at first use.
        coodProducts = view.findViewById(R.id.coodProducts)!!
        rvProducts = view.findViewById(R.id.rvProducts)!!
        empProducts = view.findViewById(R.id.empProducts)!!

        val mLayoutManager = LinearLayoutManager(activity)
        rvProducts.layoutManager = mLayoutManager
        rvProducts.addItemDecoration(MyDividerItemDecoration(activity, LinearLayoutManager.VERTICAL, 16))
        rvProducts.itemAnimator = DefaultItemAnimator()

        // The adapter must exist before the getCategories call below, which receives it.
        adapter = CategoriesAdapter(activity, coodProducts, categoriesList, this)
        rvProducts.adapter = adapter

        io.getCategories(adapter!!, categoriesList, empProducts)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collapses the shared app bar for this screen; the safe call does nothing if MainActivity
        // has not set appBarMain.
        MainActivity.appBarMain?.setExpanded(false)
    }

    override fun onPause() {
        super.onPause()

        MainApplication.instance?.removeInternetConnectionListener()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)

        inflater.inflate(R.menu.menu_home, menu)

        val searchManager =
            activity!!.getSystemService(Context.SEARCH_SERVICE) as SearchManager

        // onBackPressed dereferences searchView with !!, so it relies on this assignment having
        // happened first.
        searchView = menu.findItem(R.id.action_search).actionView as SearchView

        searchView!!.setSearchableInfo(searchManager.getSearchableInfo(activity!!.componentName))
        // Int.MAX_VALUE removes the width cap so the expanded search box can take the whole
        // toolbar.
        searchView!!.maxWidth = Int.MAX_VALUE
        searchView!!.queryHint = getString(R.string.search_category)

        searchView!!.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // filter recycler view when query submitted
                adapter!!.filter.filter(query)
                // Returning false leaves the SearchView its default submit handling after the list
                // is filtered.
                return false
            }

            override fun onQueryTextChange(query: String): Boolean {
                // filter recycler view when text is changed
                adapter!!.filter.filter(query)
                return false
            }
        })

        itemSubmissions = menu.findItem(R.id.action_products)
        // Stored in the companion so the static setBadgeCount can reach it later; the nullable
        // cast yields null if the item has no LayerDrawable icon.
        icon = itemSubmissions?.icon as LayerDrawable?
        try {
            // Example: a border trader with 3 stored BorderPriceProductSubmit rows gets a badge
            // reading "3".
            if (SharedPrefManager.getInstance(activity).isBorderTrader) {
                val results: RealmResults<BorderPriceProductSubmit> = MainApplication.realm.query<BorderPriceProductSubmit>().find()
                setBadgeCount(activity, icon, results.size.toString())
            } else {
                val results: RealmResults<MarketPriceProductSubmit> = MainApplication.realm.query<MarketPriceProductSubmit>().find()
                setBadgeCount(activity, icon, results.size.toString())
            }
        } catch (ex: Exception) {
            // Any failure here, including a null icon hitting the helper's !!, is only printed, so
            // the menu still appears with its badge unchanged.
            ex.printStackTrace()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // Returning true marks the tap as handled; only ids not matched here reach the superclass.
        if (id == R.id.action_products) {
            if (SharedPrefManager.getInstance(activity).isBorderTrader) {
                startActivity(Intent(activity, BorderPriceSubmissionsActivity::class.java))
            } else {
                startActivity(Intent(activity, MarketPriceSubmissionsActivity::class.java))
            }

            return true
        }

        if (id == R.id.action_reports) {
            startActivity(Intent(activity, NewReportActivity::class.java))

            return true
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        // An expanded search box is collapsed and the back press consumed; only a collapsed one
        // lets navigation proceed.
        if (!searchView!!.isIconified) {
            searchView!!.isIconified = true
            return
        }

        super.onBackPressed()
    }

    companion object {
        /**
         * Shared by every instance and holds the icon from the most recent menu inflation; it is
         * null until a menu has been created.
         */
        private var icon: LayerDrawable? = null

        /**
         * Public entry that recounts the stored submissions; if no menu exists yet, the helper's
         * !! throws and the exception is caught and printed here.
         */
        fun setBadgeCount(activity: Activity?) {
            try {
                if (SharedPrefManager.getInstance(activity).isBorderTrader) {
                    val results: RealmResults<BorderPriceProductSubmit> = MainApplication.realm.query<BorderPriceProductSubmit>().find()
                    setBadgeCount(activity, icon, results.size.toString())
                } else {
                    val results: RealmResults<MarketPriceProductSubmit> = MainApplication.realm.query<MarketPriceProductSubmit>().find()
                    setBadgeCount(activity, icon, results.size.toString())
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        /**
         * Puts the count on the icon's ic_badge layer, reusing a BadgeDrawable already in that
         * layer and otherwise creating one.
         */
        private fun setBadgeCount(context: Context?, icon: LayerDrawable?, count: String) {
            val badge: BadgeDrawable

            // Reuse drawable if possible
            val reuse = icon!!.findDrawableByLayerId(R.id.ic_badge)
            badge = if (reuse is BadgeDrawable) {
                reuse
            } else {
                BadgeDrawable(context)
            }

            badge.setCount(count)
            // mutate() gives this icon its own drawable state, so the layer swap does not change
            // other drawables loaded from the same resource.
            icon.mutate()
            icon.setDrawableByLayerId(R.id.ic_badge, badge)
        }
    }

    override fun onResume() {
        super.onResume()
        MainApplication.instance?.setInternetConnectionListener(this)

        // Recounts on each resume so the badge matches what is currently in Realm.
        setBadgeCount(activity)
    }

    override fun onInternetUnavailable() {
        // Switches the list area to its error state whenever the connection listener reports no
        // internet.
        empProducts.showError()
    }

    override fun onCategorySelected(category: CategoryResponse) {
        val bundle = Bundle().apply {
            // ProductsActivity must read the category under this same "category" key.
            putParcelable("category", category)
        }

        val intent = Intent(context, ProductsActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
