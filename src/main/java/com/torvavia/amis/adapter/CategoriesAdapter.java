/*
 * Shows a list of categories in a RecyclerView and narrows it by a text query. The constructor's
 * list is kept whole in categoryList, while categoryListFiltered holds the rows on screen.
 * getItemCount and onBindViewHolder read only the filtered list, and the Filter swaps that list in
 * publishResults and then redraws every row. Each row reuses the product list item layout with its
 * image and category views hidden. A tap opens ProductsActivity with the category passed as a
 * parcelable under the key "category".
 */
package com.torvavia.amis.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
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

import com.torvavia.amis.R;
import com.torvavia.amis.activity.ProductsActivity;
import com.torvavia.amis.model.CategoryResponse;
import com.torvavia.amis.util.LocaleManager;

import java.util.ArrayList;
import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<CategoriesAdapter.ViewHolder> implements Filterable {
    private Activity activity;
    private CoordinatorLayout coordinatorLayout;
    /**
     * The full list as given; the filter always searches this list, never the filtered one.
     */
    private List<CategoryResponse> categoryList;
    /**
     * Starts as the same list object as categoryList, so the full list is shown until a filter
     * result is published.
     */
    private List<CategoryResponse> categoryListFiltered;
    private CategoryAdapterListener listener;

    public CategoriesAdapter(Activity activity, CoordinatorLayout coordinatorLayout, List<CategoryResponse> categoryList, CategoryAdapterListener listener) {
        this.activity = activity;
        this.coordinatorLayout = coordinatorLayout;
        this.categoryList = categoryList;
        this.categoryListFiltered = categoryList;
        this.listener = listener;
    }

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
    public CategoriesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // lets the layout's params apply.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_product, parent, false);
        return new ViewHolder(itemView);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale", "CheckResult"})
    @Override
    public void onBindViewHolder(@NonNull CategoriesAdapter.ViewHolder holder, int position) {
        // position indexes the filtered list, not categoryList, because the filtered list is what
        // getItemCount reports.
        CategoryResponse p = categoryListFiltered.get(position);

        String name = null;
        // English and French both show getCategoryName; any other language leaves name null
        // until the fallback below.
        if (LocaleManager.getLanguage(activity).equalsIgnoreCase("en")) {
            name = p.getCategoryName();
        } else if (LocaleManager.getLanguage(activity).equalsIgnoreCase("fr")) {
            name = p.getCategoryName();
        }
        // Categories carry no image, so the image view is hidden in every row.
        holder.imgProduct.setVisibility(View.GONE);

        // Fallback for any other language; the name can still be null or empty if the category
        // itself has none.
        if (TextUtils.isEmpty(name)) {
            name = p.getCategoryName();
        }
        holder.tvProduct.setText(name);
        holder.tvProductCategory.setVisibility(View.GONE);

        // The listener is set again on each bind, so a recycled row always opens the category it
        // currently shows.
        holder.mView.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putParcelable("category", p);
            Intent intent = new Intent(activity, ProductsActivity.class);
            intent.putExtras(bundle);
            activity.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return categoryListFiltered.size();
    }

    @Override
    public Filter getFilter() {
        // A new Filter is built on each call; it holds no state of its own and reads categoryList
        // from the adapter.
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence charSequence) {
                String charString = charSequence.toString();
                // Runs on a worker thread: the shown list is replaced only in publishResults.
                List<CategoryResponse> filteredList;
                // An empty query brings back the full list object itself, not a copy.
                if (charString.isEmpty()) {
                    filteredList = categoryList;
                } else {
                    filteredList = new ArrayList<>();
                    // Matching ignores case, for example query "ric" keeps "Rice" because "rice"
                    // contains "ric".
                    for (CategoryResponse row : categoryList) {
                        // name match condition
                        if (row.getCategoryName().toLowerCase().contains(charString.toLowerCase()) || row.getCategoryName().contains(charSequence)) {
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
                // Replaces the shown list and redraws all rows, since no change per item is
                // tracked.
                categoryListFiltered = (ArrayList<CategoryResponse>) filterResults.values;
                notifyDataSetChanged();
            }
        };
    }

    /**
     * Selection callback; rows in this adapter start ProductsActivity directly instead of calling
     * it.
     */
    public interface CategoryAdapterListener {
        void onCategorySelected(CategoryResponse category);
    }
}
