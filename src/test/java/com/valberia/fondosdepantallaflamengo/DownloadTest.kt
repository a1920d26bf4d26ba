package com.valberia.fondosdepantallaflamengo

import android.app.WallpaperManager
import android.graphics.Bitmap
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Fills the save folder with two small JPEGs and a text file, then opens the Download tab. It
 * checks that a tap on an image sets the system wallpaper, while a tap on the text file toasts the
 * error.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DownloadTest {

    @Test
    fun tapOnAnImageSetsTheWallpaperAndOnAnotherFileToastsTheError() {
        val main = launch()
        val folder = savedFolder().apply { mkdirs() }
        for (name in listOf("a.jpg", "b.jpg")) {
            File(folder, name).outputStream().use {
                // Native graphics mode lets this compress write a real JPEG that BitmapFactory can
                // read back.
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it)
            }
        }
        File(folder, "notes.txt").writeText("not an image")
        // listFiles has no set order, so each item is found by its file's index in this same list.
        val files = folder.listFiles()!!.map { it.name }

        main.tap(R.id.btnDownload)
        val grid = main.findViewById<RecyclerView>(R.id.revColection)
        assertEquals(3, grid.adapter!!.itemCount)

        grid.item(files.indexOf("a.jpg")).performClick()
        assertEquals(Constant.TXTSETIMAGE, ShadowToast.getTextOfLatestToast())
        assertNotNull(shadowOf(WallpaperManager.getInstance(main)).getBitmap(WallpaperManager.FLAG_SYSTEM))

        grid.item(files.indexOf("notes.txt")).performClick()
        assertEquals(Constant.TXTOTERSIMAGE, ShadowToast.getTextOfLatestToast())
    }
}
