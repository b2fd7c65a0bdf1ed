/*
 * Carries one product price dialog's state to the save handler. The constructor captures the
 * dialog, its product and every input, layout and spinner at the moment the dialog is built. A
 * click hands all of them, plus the clicked view, to ProductsFragment.onSaveClicked. The listener
 * reads no values itself, so text and spinner choices are read by the handler at click time, not
 * when the listener was created.
 */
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
class ProductsFragmentSaveClickListener(
        val fragment: ProductsFragment,
        val activity: Activity,
        val dialog: MaterialDialog,
        val product: Product,
        val edtWholesaleUnitOfMeasure: TextInputEditText,
        val edtRetailUnitOfMeasure: TextInputEditText,
        val edtWholesalePrice: TextInputEditText,
        val edtRetailPrice: TextInputEditText,
        val edtVolume: TextInputEditText,
        val txtInptWholesaleUnitOfMeasure: TextInputLayout,
        val txtInptRetailUnitOfMeasure: TextInputLayout,
        val txtInptVolume: TextInputLayout,
        val txtInptWholesalePrice: TextInputLayout,
        val txtInptRetailPrice: TextInputLayout,
        val spnClassification: Spinner,
        val spnGrade: Spinner,
        val spnSex: Spinner,
        val spnAge: Spinner,
        val spnSize: Spinner,
        val spnSource: SearchableSpinner,
        val edtRemarks: TextInputEditText
) : View.OnClickListener {

    /**
     * Every captured field plus the clicked view goes to ProductsFragment.onSaveClicked purely by
     * position. Reordering the constructor fields or these arguments would swap same-typed views
     * without a compile error, since there are six edit texts, five layouts and five spinners.
     */
    override fun onClick(view: View) {
        // Every click makes a fresh call with the same captured views, so tapping twice while the
        // dialog is still open runs onSaveClicked twice.
        ProductsFragment.onSaveClicked(fragment, activity, dialog, product,
                edtWholesaleUnitOfMeasure, edtRetailUnitOfMeasure, edtWholesalePrice, edtRetailPrice,
                edtVolume, txtInptWholesaleUnitOfMeasure, txtInptRetailUnitOfMeasure, txtInptVolume,
                txtInptWholesalePrice, txtInptRetailPrice, spnClassification, spnGrade, spnSex, spnAge,
                spnSize, spnSource, edtRemarks, view)
    }
}
