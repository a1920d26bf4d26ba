/*
 * Shows one row per AppInfo from item_app: the name is set at bind time, the icon is fetched in
 * the background through loadImage, and a tap hands the system a VIEW intent for the app's Play
 * Store page. The adapter only reads the list and never changes it.
 */
package com.valberia.fondosdepantallaflamengo.Adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.valberia.fondosdepantallaflamengo.Model.AppInfo
import com.valberia.fondosdepantallaflamengo.R

class AppsAdapter(private val context: Context, private val list: ArrayList<AppInfo>) :
    RecyclerView.Adapter<AppsAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.imgIcon)
        val name: TextView = view.findViewById(R.id.txtName)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_app, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val app = list[position]
        holder.name.text = app.name
        loadImage(holder.icon, app.iconUrl)
        holder.itemView.setOnClickListener {
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + app.packageName))
            )
        }
    }
}
