/*
 * A Retrofit callback that fills a product list shared with the adapter and switches an EmptyView
 * between its empty, content and error states. On a non-200 code or a failure, tapping the error
 * view calls io.getProducts again with the same adapter, list, view and categoryId.
 */
package com.torvavia.amis.io

import android.util.Log
import com.santalu.emptyview.EmptyView
import com.torvavia.amis.adapter.ProductsAdapter
import com.torvavia.amis.model.Product
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal class ProductsCallback(private val emptyView: EmptyView,
                      private val productsList: MutableList<Product>,
                      private val adapter: ProductsAdapter,
                      private val io: IO,
                      private val categoryId: Int
) : Callback<List<Product>> {
    override fun onResponse(call: Call<List<Product>>, response: Response<List<Product>>) {
        // Only 200 counts as success, so any other 2xx code takes the error branch.
        if (response.code() == 200) {
            // A 200 with an empty body shows the empty state and leaves the previous productsList
            // unchanged.
            if (response.body()!!.isEmpty()) {
                emptyView.showEmpty()
            } else {
                // Replacing the contents in place keeps the list instance the adapter was given.
                productsList.clear()
                productsList.addAll(response.body()!!)
                adapter.notifyDataSetChanged()

                emptyView.showContent()
            }
        } else {
            emptyView.error().setOnClickListener { io.getProducts(adapter, productsList, emptyView, categoryId) }.show()
        }
    }

    override fun onFailure(call: Call<List<Product>>, t: Throwable) {
        Log.e(IO.TAG, t.toString())
        emptyView.error().setOnClickListener { io.getProducts(adapter, productsList, emptyView, categoryId) }.show()
    }
}
