/*
 * Loads the launcher intent's component class by reflection, drives it through Robolectric's
 * lifecycle, then reads its window's texts and draws the laid-out decor view into a bitmap before
 * checking the login button.
 */
package pl.velvenix.app

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import pl.velvenix.wfppit.cbt.R
import java.io.File

/**
 * The README's start: the launcher activity of the manifest, started with the real App, prints the texts its first screen
 * shows and writes the window as target/start-screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartScreenTest {
    init { AndroidKeyStoreStandIn.install() }

    @Test
    fun launcherShowsTheLoginScreen() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // The !! fails the test when the manifest declares no launcher activity.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(launch.component!!.className) as Class<Activity>
        // setup() takes the activity through resume and makes it visible, so the decor view has
        // the width and height the bitmap needs.
        val activity = Robolectric.buildActivity(activityClass, launch).setup().get()
        val root = activity.window.decorView
        val shown = texts(root)
        println("First screen (${activityClass.simpleName}) shows: " + shown.joinToString(" | "))
        // createBitmap throws on a zero width or height, which a window that was never laid out
        // would have.
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        // The path is relative to the working directory, whose target folder must already exist.
        File("target/start-screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        assertTrue(activity.findViewById<View>(R.id.loginButton).isShown)
        assertTrue(shown.contains((activity.findViewById<View>(R.id.loginButton) as TextView).text.toString()))
    }
}
