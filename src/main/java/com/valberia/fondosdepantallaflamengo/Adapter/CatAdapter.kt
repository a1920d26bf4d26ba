/*
 * Lists categories as single TextViews and forwards a tapped catModel to the one listener the
 * owner sets. Setting another listener replaces it, and with none set a tap does nothing.
 */
package com.valberia.fondosdepantallaflamengo.Adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valberia.fondosdepantallaflamengo.Model.catModel
import com.valberia.fondosdepantallaflamengo.R

class CatAdapter(private val context: Context, private val list: List<catModel>) :
    RecyclerView.Adapter<CatAdapter.ViewHolder>() {

    class ViewHolder(val name: TextView) : RecyclerView.ViewHolder(name)

    private var onItemClick: ((catModel) -> Unit)? = null

    fun setOnItemClickListener(listener: (catModel) -> Unit) {
        onItemClick = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_cat, parent, false) as TextView)

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = list[position]
        holder.name.text = category.name
        // The listener is looked up at tap time, so one set after binding still receives taps.
        holder.name.setOnClickListener { onItemClick?.invoke(category) }
    }
}
