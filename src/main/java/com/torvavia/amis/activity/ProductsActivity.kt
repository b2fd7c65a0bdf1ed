/*
 * Shows one category's products: the category comes in the intent, names the toolbar and is handed
 * to a ProductsFragment placed in R.id.container. The up arrow closes the screen.
 */
package com.torvavia.amis.activity

import android.os.Bundle
import android.view.MenuItem
import com.torvavia.amis.R
import com.torvavia.amis.databinding.ProductsActivityBinding
import com.torvavia.amis.fragment.ProductsFragment
import com.torvavia.amis.model.CategoryResponse

/**
 * Hosts the products of the category passed in the "category" extra.
 */
class ProductsActivity : BaseActivity() {
    private lateinit var binding: ProductsActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ProductsActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)

        // The extra is required: starting this screen without a CategoryResponse under "category"
        // throws here.
        val category = intent.getParcelableExtra<CategoryResponse>("category")!!
        supportActionBar!!.title = category.categoryName

        // On recreation the fragment manager restores the existing fragment, so adding another
        // here would stack a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ProductsFragment.newInstance(category))
                .commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
