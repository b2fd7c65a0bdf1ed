/*
 * One sign-in, then the bottom navigation is walked: home must show CategoryFragment with its
 * title, each other item its own fragment, and back from the account screen must land on home
 * again.
 */
package com.torvavia.amis

import androidx.appcompat.widget.Toolbar
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torvavia.amis.fragment.CategoryFragment
import com.torvavia.amis.fragment.MyAccountFragment
import com.torvavia.amis.fragment.QuestionsFragment
import com.torvavia.amis.fragment.TempQstFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The main screen and its bottom navigation. */
class MainScreenTest : AppTest() {

    @Test
    fun bottomNavigationOpensEachScreenAndBackReturnsHome() {
        val main = signIn()
        val toolbar = main.findViewById<Toolbar>(R.id.toolbar)
        assertEquals(string(R.string.title_home), toolbar.title.toString())
        assertTrue(shownFragment(main) is CategoryFragment)

        val navigation = main.findViewById<BottomNavigationView>(R.id.navigation)
        for ((item, screen) in listOf(
            R.id.QuestionsFragment to QuestionsFragment::class.java,
            R.id.TempQstFragment to TempQstFragment::class.java,
            R.id.MyAccountFragment to MyAccountFragment::class.java
        )) {
            // Fragment switches complete asynchronously, so each one is awaited before the next
            // item is selected.
            navigation.selectedItemId = item
            waitFor(screen.simpleName) { screen.isInstance(shownFragment(main)) }
        }
        assertEquals(string(R.string.title_account), toolbar.title.toString())

        // A single back press must reach home from the third switch, so the switches must not pile
        // up on the back stack.
        main.onBackPressed()
        waitFor("home") { shownFragment(main) is CategoryFragment }
        assertEquals(string(R.string.title_home), toolbar.title.toString())
    }
}
