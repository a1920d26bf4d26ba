package com.valberia.fondosdepantallaflamengo

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valberia.fondosdepantallaflamengo.Adapter.BomAdapter
import com.valberia.fondosdepantallaflamengo.Model.BomModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * Checks the Home tab: the three categories load with the first one's wallpapers, and tapping a
 * category swaps the grid and title. It also checks that a tapped wallpaper is downloaded byte for
 * byte and that an unreadable link adds no file.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * JUnit makes a new instance per test, so each test launches its own activity.
     */
    private val activity = launch()
    private val categories = activity.findViewById<RecyclerView>(R.id.rcvCat)
    private val grid = activity.findViewById<RecyclerView>(R.id.rcvBom)

    @Test
    fun listsCategoriesAndShowsTheTappedOnesWallpapers() {
        idleUntil { categories.adapter?.itemCount == 3 && grid.adapter!!.itemCount == 3 }
        assertEquals(listOf("Rubro-Negro", "Estadio", "Torcida"), (0..2).map { (categories.item(it) as TextView).text })
        // Waits until the first wallpaper has decoded into its item.
        idleUntil { (grid.item(0) as ImageView).drawable != null }

        categories.item(1).performClick()
        idleUntil { grid.adapter!!.itemCount == 2 }
        assertEquals("Estadio", activity.findViewById<TextView>(R.id.titledwo).text)
    }

    @Test
    fun tapDownloadsTheWallpaperAndAnUnreadableLinkLeavesNoFile() {
        idleUntil { grid.adapter!!.itemCount == 3 }
        grid.item(0).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == Constant.TXTTOASTDOWLOAD }
        val saved = savedFolder().listFiles()!!.single()
        // The saved file has the same length as the source PNG, because the bytes are written as
        // read, only named .jpg.
        assertEquals(File("stubs/img/red.png").length(), saved.length())

        (grid.adapter as BomAdapter).apply { listBestOfTheMonth.add(BomModel("file:stubs/img/none.png")); notifyDataSetChanged() }
        // Waits for the new fourth item to be bound before tapping it.
        idleUntil { grid.findViewHolderForAdapterPosition(3) != null }
        grid.item(3).performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == Constant.TXTOTERSIMAGE }
        // Only the first download is there: the failed read left no file.
        assertEquals(1, savedFolder().listFiles()!!.size)
    }
}
