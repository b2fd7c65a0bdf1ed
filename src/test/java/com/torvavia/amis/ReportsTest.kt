/*
 * One long test follows a report from MainActivity's menu into NewReportActivity: required fields,
 * saving, refusing a repeat, listing it in ReportsSubmitActivity, deleting it and sending it to
 * ApiServer under "reports". stored() reads the titles straight from Realm, so each step is
 * checked against storage as well as against the screen.
 */
package com.torvavia.amis

import android.view.View
import android.widget.EditText
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.santalu.emptyview.EmptyView
import com.torvavia.amis.activity.NewReportActivity
import com.torvavia.amis.activity.ReportsSubmitActivity
import com.torvavia.amis.model.ReportsData
import io.realm.kotlin.ext.query
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Reports are written, refused when repeated, listed, deleted and sent. */
class ReportsTest : AppTest() {

    /**
     * Titles of every stored ReportsData in query order, or an empty list when none are stored.
     */
    private fun stored() = MainApplication.realm.query<ReportsData>().find().map { it.title }

    @Test
    fun reportsAreSavedCountedListedDeletedAndSent() {
        val main = signIn()
        shadowOf(main).clickMenuItem(R.id.action_reports)
        val form = follow(main, NewReportActivity::class.java)
        val title = form.findViewById<EditText>(R.id.edtTitle)
        val description = form.findViewById<EditText>(R.id.edtDescription)
        val send = form.findViewById<View>(R.id.fabSend)

        // With both fields empty only the title gets an error. The description is flagged once the
        // title is set.
        send.performClick()
        assertEquals(string(R.string.error_field_required), title.error)
        title.setText("Roads")
        send.performClick()
        assertEquals(string(R.string.error_field_required), description.error)

        description.setText("The road to the market is flooded")
        send.performClick()
        waitFor("the saved report") { ShadowToast.getTextOfLatestToast() == string(R.string.report_submitted) }
        // A save clears the form, and the toolbar badge counts the one stored report.
        assertEquals("", title.text.toString())
        assertEquals("1", badge(form.findViewById<Toolbar>(R.id.toolbar), R.id.action_reports))

        title.setText("Again")
        // This description differs from the saved one only in case, yet it is refused, so the
        // comparison ignores case. Storage still holds only "Roads".
        description.setText("the ROAD to the market is flooded")
        send.performClick()
        waitFor("the refusal") { snackbarText(form) == string(R.string.already_submitted) }
        assertEquals(listOf("Roads"), stored())

        // The refusal left the title "Again" in place, so only a new description is needed for the
        // second save.
        description.setText("Prices of maize doubled")
        send.performClick()
        waitFor("the second report") { stored() == listOf("Roads", "Again") }

        shadowOf(form).clickMenuItem(R.id.action_reports)
        val list = follow(form, ReportsSubmitActivity::class.java)
        val rv = list.findViewById<RecyclerView>(R.id.rvReports)
        waitFor("the reports") { rv.childCount == 2 }
        // The first row is "Roads". After the dialog's positive button, the remaining row shows
        // its title and description joined by a space.
        rv.getChildAt(0).findViewById<View>(R.id.imgDelete).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        waitFor("the deletion") { rows(rv) == listOf("Again Prices of maize doubled") }
        assertEquals(listOf("Again"), stored())

        list.findViewById<View>(R.id.fabReportsSubmit).performClick()
        // The snackbar shows the server's own count message. Sending empties Realm, shows the
        // empty view and hides the send button.
        waitFor("the server's answer") { snackbarText(list) == "1 reports received" }
        assertEquals("Prices of maize doubled", ApiServer.received("reports").last()["description"].asString)
        assertTrue(stored().isEmpty())
        assertEquals(listOf(string(R.string.no_reports_content)), texts(list.findViewById<EmptyView>(R.id.empReportsSubmit)))
        assertTrue(list.findViewById<View>(R.id.fabReportsSubmit).visibility != View.VISIBLE)
    }
}
