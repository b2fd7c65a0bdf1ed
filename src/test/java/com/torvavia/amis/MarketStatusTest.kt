/*
 * Signs in, opens the survey tab, and checks the saved-answers screen is empty first. It then
 * answers, confirms through a dialog listing six answers, saves, and checks the badge and that
 * saving again adds nothing. Last, the saved list is opened and sent, and the bodies ApiServer
 * received are checked.
 */
package com.torvavia.amis

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torvavia.amis.fragment.MarketStatusSubmitFragment
import com.torvavia.amis.fragment.TempQstFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The market status survey is confirmed, kept, listed and sent. */
class MarketStatusTest : AppTest() {

    @Test
    fun answersAreConfirmedSavedCountedListedAndSubmitted() {
        val main = signIn()
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.TempQstFragment
        waitFor("the survey") { shownFragment(main) is TempQstFragment }

        // The saved-answers screen is reached from a toolbar menu item and is empty at first,
        // showing only the no-data text.
        shadowOf(main).clickMenuItem(R.id.MarketStatusSubmitFragment)
        waitFor("the saved answers") { shownFragment(main) is MarketStatusSubmitFragment }
        assertEquals(listOf(string(R.string.no_data)), texts(shownFragment(main).requireView()))
        main.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.TempQstFragment
        waitFor("the survey") { shownFragment(main) is TempQstFragment }

        val survey = shownFragment(main).requireView()
        // The first answer is changed: only the last one counts.
        for (choice in listOf(R.id.id_temp_closed, R.id.id_operational, R.id.stock_decreased, R.id.id_market_no, R.id.sanitation_yes,
                R.id.marks_faded, R.id.ppe_not_enough)) {
            // id_temp_closed and id_operational answer the same question, so seven taps leave six
            // answers.
            survey.findViewById<View>(choice).performClick()
        }
        survey.findViewById<View>(R.id.btn_submit).performClick()
        val confirm = ShadowDialog.getLatestDialog() as MaterialDialog
        val confirmed = confirm.customView!!.findViewById<RecyclerView>(R.id.rv_market_status_confirm)
        // Both the count and a laid-out row are awaited, since the rows are read next.
        waitFor("the confirmation") { confirmed.adapter?.itemCount == 6 && confirmed.childCount > 0 }
        // The row numbers the question and shows the later choice.
        assertEquals("1. Market Status Operational", rows(confirmed)[0])

        confirm.getActionButton(DialogAction.POSITIVE).performClick()
        waitFor("the saved answers") { ShadowToast.getTextOfLatestToast() == string(R.string.market_status_captured) }
        // The toolbar badge counts saved answers: six.
        assertEquals("6", badge(main.findViewById<Toolbar>(R.id.toolbar), R.id.MarketStatusSubmitFragment))
        // Submitted again, the saved answers are not saved twice.
        val toasts = ShadowToast.shownToastCount()
        // The count taken before lets the wait below spot a new toast even when its text repeats
        // the last one.
        survey.findViewById<View>(R.id.btn_submit).performClick()
        (ShadowDialog.getLatestDialog() as MaterialDialog).getActionButton(DialogAction.POSITIVE).performClick()
        waitFor("the second save") { ShadowToast.shownToastCount() > toasts }
        // Still six: the second save replaces the stored answers rather than adding to them.
        assertEquals("6", badge(main.findViewById<Toolbar>(R.id.toolbar), R.id.MarketStatusSubmitFragment))

        shadowOf(main).clickMenuItem(R.id.MarketStatusSubmitFragment)
        waitFor("the saved answers") { shownFragment(main) is MarketStatusSubmitFragment }
        val saved = shownFragment(main).requireView()
        val list = saved.findViewById<RecyclerView>(R.id.rv_market_status_submit)
        waitFor("the list") { list.adapter?.itemCount == 6 }

        saved.findViewById<View>(R.id.btn_submit).performClick()
        // This text comes from the server's reply to the upload.
        waitFor("the server's answer") { ShadowToast.getTextOfLatestToast() == "6 answers received" }
        // ApiServer keeps each posted body; the last six are this survey's answers, in the order
        // they were posted.
        assertEquals(listOf("0", "6", "4", "8", "12", "15"),
            ApiServer.received("answers").takeLast(6).map { it["question_id"].asString })
    }
}
