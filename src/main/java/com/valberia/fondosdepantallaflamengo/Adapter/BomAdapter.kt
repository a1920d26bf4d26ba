/*
 * Binds each BomModel link to an image item through loadImage. A tap starts a new thread that
 * reads the whole image and writes it as a timestamped .jpg in the public Pictures folder under
 * Constant.DownloadUrl. It then posts a toast to the main looper with Constant.TXTTOASTDOWLOAD or
 * Constant.TXTOTERSIMAGE.
 */
package com.valberia.fondosdepantallaflamengo.Adapter

import android.content.Context
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.valberia.fondosdepantallaflamengo.Constant
import com.valberia.fondosdepantallaflamengo.Model.BomModel
import java.io.File
import java.io.IOException
import java.net.URL
import kotlin.concurrent.thread

/** The grid of a category's wallpapers. A tap downloads the wallpaper. */
class BomAdapter(private val context: Context, val listBestOfTheMonth: ArrayList<BomModel>) :
    RecyclerView.Adapter<ImageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ImageViewHolder(context, parent)

    override fun getItemCount() = listBestOfTheMonth.size

    override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
        val link = listBestOfTheMonth[position].link
        loadImage(holder.image, link)
        // The click listener captures this position's link, so a rebind replaces it along with the
        // image.
        holder.image.setOnClickListener { download(link) }
    }

    /** Saves the image into the folder that the Download tab lists, off the main thread. */
    private fun download(link: String) {
        thread {
            val file = File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                Constant.DownloadUrl + "/" + Constant.NombreImage + System.currentTimeMillis() + ".jpg"
            )
            val message = try {
                // The bytes are read before any folder or file is made, so a link that can't be
                // read throws here and leaves nothing on disk.
                val bytes = URL(link).readBytes()
                file.parentFile?.mkdirs()
                file.writeBytes(bytes)
                Constant.TXTTOASTDOWLOAD
            } catch (e: IOException) {
                Constant.TXTOTERSIMAGE
            }
            // Toasts must be shown from the main thread, so the result is posted back to it.
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
