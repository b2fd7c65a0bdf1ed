/*
 * Creates TestService through Robolectric, then checks the toast it shows on create and that it
 * stops itself.
 */
package com.torvavia.amis

import android.content.Intent
import com.torvavia.amis.util.TestService
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The test service shows the language and the resources' tag, then stops. */
class TestServiceTest : AppTest() {

    @Test
    fun showsLanguageAndResourcesTagThenStops() {
        val intent = Intent(RuntimeEnvironment.getApplication(), TestService::class.java)
        val service = Robolectric.buildService(TestService::class.java, intent).create().get()

        val toast = ShadowToast.getTextOfLatestToast()
        // Expects "en @" and then lowercase hex digits. If the match fails, the toast text becomes
        // the failure message.
        assertTrue(toast, toast.matches(Regex("en @[0-9a-f]+")))
        assertTrue(shadowOf(service).isStoppedBySelf)
    }
}
