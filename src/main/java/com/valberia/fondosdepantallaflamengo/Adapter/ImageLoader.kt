package com.valberia.fondosdepantallaflamengo.Adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.valberia.fondosdepantallaflamengo.R
import java.io.IOException
import java.net.URL
import kotlin.concurrent.thread

/** Reads the image at link off the main thread; a link that can't be read leaves the view blank. */
fun loadImage(imageView: ImageView, link: String) {
    imageView.setImageDrawable(null)
    thread {
        val bitmap = try {
            URL(link).openStream().use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            null
        }
        Handler(Looper.getMainLooper()).post { imageView.setImageBitmap(bitmap) }
    }
}

/** The item of the image grids: one ImageView (item_image). */
class ImageViewHolder(context: Context, parent: ViewGroup) :
    RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image, parent, false)) {
    val image = itemView as ImageView
}
