/*
 * Inflates fragment_download and finds its revColection list once; attachToParent decides whether
 * root is added to parent. Because the constructor is private, root always comes from that layout.
 */
package com.valberia.fondosdepantallaflamengo.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valberia.fondosdepantallaflamengo.R

class FragmentDownloadBinding private constructor(val root: View) {
    val revColection: RecyclerView = root.findViewById(R.id.revColection)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            FragmentDownloadBinding(inflater.inflate(R.layout.fragment_download, parent, attachToParent))
    }
}
