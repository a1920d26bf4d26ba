/*
 * Launches the app and waits until the categories have an adapter and every visible wallpaper has
 * drawn. It then renders the whole window into a PNG file.
 */
package com.valberia.fondosdepantallaflamengo

import android.graphics.Bitmap
import android.graphics.Canvas
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The README's start command: the Home tab, once loaded, as target/screen.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartExample {

    @Test
    fun start() {
        val activity = launch()
        val categories = activity.findViewById<RecyclerView>(R.id.rcvCat)
        val grid = activity.findViewById<RecyclerView>(R.id.rcvBom)
        idleUntil {
            // Only laid-out children are checked, so wallpapers off screen are not waited for.
            categories.adapter != null && grid.childCount > 0 &&
                (0 until grid.childCount).all { (grid.getChildAt(it) as ImageView).drawable != null }
        }
        val screen = activity.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        // The path is relative to the working directory, and its target folder must already exist
        // for the stream to open.
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
