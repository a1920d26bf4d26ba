/*
 * Inflates fragment_create and finds its rcvBom list once. Because the constructor is private,
 * inflate is the only way to build one, so root always comes from that layout.
 */
package com.valberia.fondosdepantallaflamengo.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valberia.fondosdepantallaflamengo.R

class FragmentCreateBinding private constructor(val root: View) {
    val rcvBom: RecyclerView = root.findViewById(R.id.rcvBom)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentCreateBinding(inflater.inflate(R.layout.fragment_create, parent, attachToParent))
    }
}
