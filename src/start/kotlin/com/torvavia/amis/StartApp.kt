/*
 * Runs as a JUnit test under Robolectric with AppTest's setup; native graphics mode makes the view
 * draw real pixels into the bitmap rather than onto a canvas that records nothing.
 */
package com.torvavia.amis

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (see README): with the API stand-in running and the app pointed at it, launches
 * the manifest's launcher activity as Android would, prints the texts the screen shows and writes
 * a picture of it to target/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // The launcher activity is looked up from the manifest, not named here, so the run follows
        // whichever one it declares.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val screen = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screen, launch).setup().visible().get()
        // The decor view has no size until its first layout, and a bitmap cannot be zero-sized.
        waitFor("the first screen") { activity.window.decorView.width > 0 }

        val root = activity.window.decorView
        println("== ${screen.simpleName} shows:")
        texts(root).forEach { println("  $it") }

        val picture = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(picture))
        val file = File("target/start.png")
        // PNG is lossless, so the quality argument has no effect.
        file.outputStream().use { picture.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== picture: ${file.absolutePath}")
    }
}
