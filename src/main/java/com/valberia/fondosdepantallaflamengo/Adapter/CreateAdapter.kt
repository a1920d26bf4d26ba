/*
 * Shows template images from CreateModel links and opens CreateActivity for the tapped one.
 */
package com.valberia.fondosdepantallaflamengo.Adapter

import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.valberia.fondosdepantallaflamengo.CreateActivity
import com.valberia.fondosdepantallaflamengo.Model.CreateModel

class CreateAdapter(private val context: Context, private val list: ArrayList<CreateModel>) :
    RecyclerView.Adapter<ImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ImageViewHolder(context, parent)

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val link = list[position].link
        loadImage(holder.image, link)
        holder.image.setOnClickListener {
            // CreateActivity reads the link from this same "link" key. If the two keys differ, the
            // editor gets an empty link and its template stays blank.
            context.startActivity(Intent(context, CreateActivity::class.java).putExtra("link", link))
        }
    }
}
