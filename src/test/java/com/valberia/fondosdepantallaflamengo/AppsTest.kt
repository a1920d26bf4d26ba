/*
 * Checks the Apps tab end to end: three apps load from the test data in order, and tapping the
 * second asks the system to open its store page.
 */
package com.valberia.fondosdepantallaflamengo

import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AppsTest {

    @Test
    fun listsTheAppsAndATapOpensItsStorePage() {
        val main = launch()
        main.tap(R.id.btnApps)
        val grid = main.findViewById<RecyclerView>(R.id.rcvApps)
        // The list fills asynchronously, so the test polls instead of idling once.
        idleUntil { grid.adapter?.itemCount == 3 }
        assertEquals(
            listOf("Clock", "Notes", "Weather"),
            (0..2).map { grid.item(it).findViewById<TextView>(R.id.txtName).text }
        )
        grid.item(1).performClick()
        // Robolectric records the intent instead of starting anything.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.example.notes"), intent.data)
    }
}
