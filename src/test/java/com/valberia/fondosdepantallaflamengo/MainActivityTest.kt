/*
 * Checks that the app opens on Home and that each tab button puts its fragment in the container.
 * It then checks that quick switches with no idling in between still settle on the last tab.
 */
package com.valberia.fondosdepantallaflamengo

import android.view.View
import com.valberia.fondosdepantallaflamengo.Fragments.AppsFragment
import com.valberia.fondosdepantallaflamengo.Fragments.CreateFragment
import com.valberia.fondosdepantallaflamengo.Fragments.DownloadFragment
import com.valberia.fondosdepantallaflamengo.Fragments.HomeFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun opensOnHomeAndEachButtonShowsItsTab() {
        val activity = launch()
        // Reads whatever fragment currently sits in the container.
        fun shown() = activity.supportFragmentManager.findFragmentById(R.id.container)
        assertTrue(shown() is HomeFragment)
        for ((button, tab) in listOf(
            R.id.btnCreate to CreateFragment::class, R.id.btnDownload to DownloadFragment::class,
            R.id.btnApps to AppsFragment::class, R.id.btnHome to HomeFragment::class
        )) {
            activity.tap(button)
            assertTrue(tab.isInstance(shown()))
        }
        // Tabs left before their data arrives
        for (button in listOf(R.id.btnHome, R.id.btnCreate, R.id.btnApps)) activity.findViewById<View>(button).performClick()
        // tap idles the looper, which runs all pending commits in order, so the last replace,
        // Download, is the one shown.
        activity.tap(R.id.btnDownload)
        assertTrue(shown() is DownloadFragment)
    }
}
