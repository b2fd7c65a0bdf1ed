package com.torvavia.amis.fragment

import android.app.Activity
import android.view.View
import android.widget.Spinner
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.toptoche.searchablespinnerlibrary.SearchableSpinner
import com.torvavia.amis.model.Product

/* Click listener that forwards the captured dialog views to ProductsFragment.onSaveClicked */
class ProductsFragmentExternalSyntheticLambda6(
        val fragment: ProductsFragment,
        val activity: Activity,
        val dialog: MaterialDialog,
        val product: Product,
        val firstEditText: TextInputEditText,
        val secondEditText: TextInputEditText,
        val thirdEditText: TextInputEditText,
        val fourthEditText: TextInputEditText,
        val fifthEditText: TextInputEditText,
        val firstInputLayout: TextInputLayout,
        val secondInputLayout: TextInputLayout,
        val thirdInputLayout: TextInputLayout,
        val fourthInputLayout: TextInputLayout,
        val fifthInputLayout: TextInputLayout,
        val firstSpinner: Spinner,
        val secondSpinner: Spinner,
        val thirdSpinner: Spinner,
        val fourthSpinner: Spinner,
        val fifthSpinner: Spinner,
        val searchableSpinner: SearchableSpinner,
        val sixthEditText: TextInputEditText
) : View.OnClickListener {

    /**
     * Every captured field plus the clicked view goes to ProductsFragment.onSaveClicked purely by
     * position. Reordering the constructor fields or these arguments would swap same-typed views
     * without a compile error, since there are six edit texts, five layouts and five spinners.
     */
    override fun onClick(view: View) {
        ProductsFragment.onSaveClicked(fragment, activity, dialog, product, firstEditText, secondEditText,
                thirdEditText, fourthEditText, fifthEditText, firstInputLayout, secondInputLayout,
                thirdInputLayout, fourthInputLayout, fifthInputLayout, firstSpinner, secondSpinner,
                thirdSpinner, fourthSpinner, fifthSpinner, searchableSpinner, sixthEditText, view)
    }
}
