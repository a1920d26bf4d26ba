/*
 * Keeps one tab's fragment at a time in R.id.container. It starts on Home and swaps in a new
 * fragment instance on each tab button press.
 */
package com.valberia.fondosdepantallaflamengo

import android.os.Bundle
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.valberia.fondosdepantallaflamengo.Fragments.AppsFragment
import com.valberia.fondosdepantallaflamengo.Fragments.CreateFragment
import com.valberia.fondosdepantallaflamengo.Fragments.DownloadFragment
import com.valberia.fondosdepantallaflamengo.Fragments.HomeFragment

/** The start: a container for the tab's fragment over a row of four tab buttons. */
class MainActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        // After a recreation the fragment manager brings back the tab that was shown, so Home is
        // added only on a fresh start.
        if (savedInstanceState == null) show(HomeFragment.newInstance())
        findViewById<Button>(R.id.btnHome).setOnClickListener { show(HomeFragment.newInstance()) }
        findViewById<Button>(R.id.btnCreate).setOnClickListener { show(CreateFragment.newIntance()) }
        findViewById<Button>(R.id.btnDownload).setOnClickListener { show(DownloadFragment()) }
        findViewById<Button>(R.id.btnApps).setOnClickListener { show(AppsFragment.newInstance()) }
    }

    private fun show(fragment: Fragment) {
        // replace removes what the container held, and commit runs later on the main looper, which
        // is why the tests idle after a tap.
        supportFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()
    }
}
