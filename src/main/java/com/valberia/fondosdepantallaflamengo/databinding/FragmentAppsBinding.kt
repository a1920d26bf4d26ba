/*
 * Inflates fragment_apps and finds its rcvApps list once. Because the constructor is private,
 * inflate is the only way to build one, so root always comes from that layout.
 */
package com.valberia.fondosdepantallaflamengo.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valberia.fondosdepantallaflamengo.R

class FragmentAppsBinding private constructor(val root: View) {
    val rcvApps: RecyclerView = root.findViewById(R.id.rcvApps)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentAppsBinding(inflater.inflate(R.layout.fragment_apps, parent, attachToParent))
    }
}
