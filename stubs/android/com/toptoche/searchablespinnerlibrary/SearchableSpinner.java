/*
 * Stand-in for com.toptoche.searchablespinnerlibrary.SearchableSpinner (no registry here serves
 * it): a Spinner that, when tapped, opens a dialog with a search field over its adapter's items
 * and selects the item picked, which fires the item-selected listener. Its dialog layout and ids
 * are the ones the given com.toptoche.searchablespinner.R names, compiled with the app's resources.
 */
package com.toptoche.searchablespinnerlibrary;

import android.app.AlertDialog;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SpinnerAdapter;

import androidx.appcompat.widget.AppCompatSpinner;

import com.toptoche.searchablespinner.R;

import java.util.ArrayList;
import java.util.List;

public class SearchableSpinner extends AppCompatSpinner {
    private String title;

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public boolean performClick() {
        SpinnerAdapter adapter = getAdapter();
        if (adapter == null) {
            return false;
        }
        final List<Object> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        View view = LayoutInflater.from(getContext()).inflate(R.layout.searchable_list_dialog, null);
        EditText search = view.findViewById(R.id.search);
        ListView list = view.findViewById(R.id.listItems);
        final ArrayAdapter<Object> shown = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items);
        list.setAdapter(shown);
        // Each tap builds and shows a plain AlertDialog in this stub, unlike the library, which
        // shows its searchable list in a DialogFragment.
        final AlertDialog dialog = new AlertDialog.Builder(getContext()).setTitle(title).setView(view).show();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                shown.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        list.setOnItemClickListener((parent, item, position, id) -> {
            setSelection(items.indexOf(shown.getItem(position)));
            dialog.dismiss();
        });
        return true;
    }
}
