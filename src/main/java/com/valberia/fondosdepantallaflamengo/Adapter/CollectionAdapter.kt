/*
 * Shows image files given by path, decoding each on the main thread while binding, and passes the
 * tapped path to the OnItemClickListener if one is set.
 */
package com.valberia.fondosdepantallaflamengo.Adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class CollectionAdapter(private val context: Context, private val list: ArrayList<String>) :
    RecyclerView.Adapter<ImageViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(imagePath: String)
    }

    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ImageViewHolder(context, parent)

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val path = list[position]
        // A file that isn't an image decodes to null and leaves the item blank.
        holder.image.setImageBitmap(BitmapFactory.decodeFile(path))
        // The path goes to the listener even when it didn't decode; DownloadTest expects a tap on
        // a text file to end in an error toast.
        holder.image.setOnClickListener { listener?.onItemClick(path) }
    }
}
