/*
 * Shows products in a RecyclerView with an image, a name in the app language and a category, and
 * narrows them by a text query. productList keeps the full list and productListFiltered the rows
 * shown. Binding and getItemCount read the filtered list, and the Filter replaces it in
 * publishResults and then redraws. Images load through Glide from the product image address plus
 * the product's file name. A tap hands the product to the listener passed in the constructor.
 */
package com.torvavia.amis.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.torvavia.amis.Constants;
import com.torvavia.amis.R;
import com.torvavia.amis.model.Product;
import com.torvavia.amis.util.LocaleManager;

import java.util.ArrayList;
import java.util.List;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.ViewHolder> implements Filterable {
    private Activity activity;
    private CoordinatorLayout coordinatorLayout;
    private List<Product> productList;
    /**
     * The same object as productList until a filter result is published.
     */
    private List<Product> productListFiltered;
    private ProductsAdapterListener listener;

    public ProductsAdapter(Activity activity, CoordinatorLayout coordinatorLayout, List<Product> productList,
                           ProductsAdapterListener listener) {
        this.activity = activity;
        this.coordinatorLayout = coordinatorLayout;
        this.productList = productList;
        this.productListFiltered = productList;
        this.listener = listener;
    }

    /**
     * Looks up the row's views once; tvProductPrice is found, but this adapter sets no text on it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private View mView;
        private TextView tvProduct, tvProductCategory, tvProductPrice;
        private ImageView imgProduct;

        public ViewHolder(final View itemView) {
            super(itemView);

            mView = itemView;

            imgProduct = mView.findViewById(R.id.imgProduct);
            tvProduct = mView.findViewById(R.id.tvProductName);
            tvProductCategory = mView.findViewById(R.id.tvProductCategory);
            tvProductPrice = mView.findViewById(R.id.tvProductPrice);
        }
    }

    @NonNull
    @Override
    public ProductsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_product, parent, false);
        return new ViewHolder(itemView);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale", "CheckResult"})
    @Override
    public void onBindViewHolder(@NonNull ProductsAdapter.ViewHolder holder, int position) {
        // p is captured by the click lambda below; the later reads by position return this same
        // row.
        Product p = productListFiltered.get(position);

        int id = productListFiltered.get(position).productId;
        // English shows productName and French shows productFrench; for any other language product
        // stays null and the fallback below uses productName.
        String product = null;
        if (LocaleManager.getLanguage(activity).equalsIgnoreCase("en")) {
            product = productListFiltered.get(position).productName;
        } else if (LocaleManager.getLanguage(activity).equalsIgnoreCase("fr")) {
            product = productListFiltered.get(position).productFrench;
        }
        String imageUrl = productListFiltered.get(position).productImage;
        String category = productListFiltered.get(position).productCategory;
        String defaultImage = "";

        // A null or empty image name is replaced by defaultImage, so concat below never receives
        // null, which would throw.
        if (TextUtils.isEmpty(imageUrl)) {
            imageUrl = defaultImage;
        }
        // The placeholder shows while the image loads; thumbnail(0.1f) first shows a copy at a
        // tenth of full size, then the full image cross-fades in. Glide ties the request to the
        // activity's lifecycle.
        Glide.with(activity)
                .load(Constants.IMAGES_URL.concat(imageUrl))
                .apply(new RequestOptions()
                        .placeholder(R.drawable.ic_placeholder)
                        .centerCrop())
                .thumbnail(0.1f)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(holder.imgProduct);

        // Also covers a French locale where the product has no French name.
        if (TextUtils.isEmpty(product)) {
            product = productListFiltered.get(position).productName;
        }
        holder.tvProduct.setText(product);
        holder.tvProductCategory.setText(category);

        // Unlike categories, a tap does not navigate here; the listener decides what to do with
        // the product.
        holder.mView.setOnClickListener(v -> listener.onProductsSelected(p));
    }

    @Override
    public int getItemCount() {
        return productListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // Runs on a worker thread: the shown list is replaced only in publishResults.
                List<Product> filteredList;
                // An empty query brings back the full list object.
                if (charString.isEmpty()) {
                    filteredList = productList;
                } else {
                    filteredList = new ArrayList<>();
                    // Read once per filter run rather than once per row.
                    boolean french = LocaleManager.getLanguage(activity).equalsIgnoreCase("fr");
                    // Example: in French, a row with productFrench "Riz" and productName "Rice"
                    // matches query "ri" through "riz"; with productFrench empty it is matched on
                    // "rice". In English it is always matched on productName, the same names
                    // onBindViewHolder shows.
                    for (Product row : productList) {
                        // name match condition, on the name the row shows
                        String name = french && !TextUtils.isEmpty(row.productFrench) ? row.productFrench : row.productName;
                        if (name.toLowerCase().contains(charString.toLowerCase()) || name.contains(charSequence)) {
                            filteredList.add(row);
                        }
                    }
                }

                FilterResults filterResults = new FilterResults();
                filterResults.values = filteredList;
                return filterResults;
            }

            @Override
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // Swaps in the result and redraws all rows.
                productListFiltered = (ArrayList<Product>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Receives the product of a tapped row.
     */
    public interface ProductsAdapterListener {
        void onProductsSelected(Product products);
    }
}
