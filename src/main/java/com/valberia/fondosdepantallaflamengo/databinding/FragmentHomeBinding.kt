/*
 * Wraps a view inflated elsewhere and finds the category list, the titledwo text and the wallpaper
 * grid; bind throws if the view lacks any of the three ids.
 */
package com.valberia.fondosdepantallaflamengo.databinding

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valberia.fondosdepantallaflamengo.R

class FragmentHomeBinding private constructor(val root: View) {
    val rcvCat: RecyclerView = root.findViewById(R.id.rcvCat)
    val titledwo: TextView = root.findViewById(R.id.titledwo)
    val rcvBom: RecyclerView = root.findViewById(R.id.rcvBom)

    companion object {
        fun bind(view: View) = FragmentHomeBinding(view)
    }
}
