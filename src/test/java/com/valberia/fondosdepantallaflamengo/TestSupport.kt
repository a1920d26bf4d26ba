package com.valberia.fondosdepantallaflamengo

import android.app.Activity
import android.os.Environment
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowEnvironment
import java.io.File
import java.time.Duration

/** Starts the app as a device would, with one external storage root under the public folders. */
fun launch(): MainActivity {
    ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath())
    return Robolectric.buildActivity(MainActivity::class.java).setup().get()
}

/** Runs the main looper, giving background threads time, until condition holds (10 s at most). */
fun idleUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(10)
    }
}

fun RecyclerView.item(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

fun Activity.tap(id: Int) {
    findViewById<View>(id).performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

fun savedFolder() = File(Environment.getExternalStorageDirectory(), "Pictures/Screenshots/Flamengo")
