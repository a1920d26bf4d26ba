/*
 * Lists the files in a folder on external storage and lets the user set one of them as the device
 * wallpaper. onCreateView collects each file's absolute path, shows the paths in a three-column
 * staggered grid and registers a click listener on the adapter. A click shows a toast and passes
 * the path to openFinallyWallpaper. That method turns the file into a content URI through
 * FileProvider, decodes it into a Bitmap with getBitmapFromUri and hands the Bitmap to
 * WallpaperManager. Each outcome (wallpaper set, write failure, undecodable file) ends with its
 * own toast.
 */
package com.valberia.fondosdepantallaflamengo.Fragments

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.valberia.fondosdepantallaflamengo.Constant
import com.valberia.fondosdepantallaflamengo.Adapter.CollectionAdapter
import com.valberia.fondosdepantallaflamengo.databinding.FragmentDownloadBinding

import java.io.File
import java.io.IOException

class DownloadFragment : Fragment() {
    private lateinit var binding: FragmentDownloadBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentDownloadBinding.inflate(layoutInflater,container,false)
        val arrayList = ArrayList<String>()
        // The folder path is the external storage root with Constant.DownloadUrlTarget appended as
        // is, so that suffix has to begin with a path separator.
        val storageDir = Environment.getExternalStorageDirectory().absolutePath + Constant.DownloadUrlTarget
        // listFiles returns null when the path is missing or is not a directory, and in that case
        // the grid is simply empty.
        val listFile = File(storageDir).listFiles() ?: emptyArray() // Mengembalikan array kosong jika null
        // Files are not filtered by type, so clicking one that BitmapFactory cannot decode ends in
        // the TXTOTERSIMAGE toast.
        for (file in listFile) {
            arrayList.add(file.absolutePath)
        }

        binding.revColection.layoutManager = StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL)
        val adapter = CollectionAdapter(requireContext(), arrayList)
        binding.revColection.adapter = adapter

        // Set up the listener for item click
        adapter.setOnItemClickListener(object : CollectionAdapter.OnItemClickListener {
            override fun onItemClick(imagePath: String) {
                // This code will be executed after the image click
                Toast.makeText(requireContext(), Constant.TXTTOASTDOWLOAD, Toast.LENGTH_SHORT).show()
                // You can use imagePath to set the wallpaper
                openFinallyWallpaper(imagePath)
            }
        })

        return binding.root
    }
    private fun openFinallyWallpaper(imagePath: String) {
        val imageFile = File(imagePath)
        // The authority is the package name plus ".provider". It must match a declared
        // FileProvider, and the file must lie under one of that provider's configured paths, or
        // getUriForFile throws IllegalArgumentException.
        val imageUri = FileProvider.getUriForFile(requireContext(), requireContext().packageName + ".provider", imageFile)

        val bitmap = getBitmapFromUri(imageUri)
        if (bitmap != null) {
            try {
                val wallpaperManager = WallpaperManager.getInstance(requireContext())
                // setBitmap throws IOException when the wallpaper cannot be written; that
                // exception is caught below and reported with a toast.
                wallpaperManager.setBitmap(bitmap)
                Toast.makeText(requireContext(), Constant.TXTSETIMAGE, Toast.LENGTH_SHORT).show()
            } catch (e: IOException) {
                e.printStackTrace()
                Toast.makeText(requireContext(), Constant.TXTERRIMAGE, Toast.LENGTH_SHORT).show()
            }
        } else {
            Toast.makeText(requireContext(), Constant.TXTOTERSIMAGE, Toast.LENGTH_SHORT).show()
        }
    }

    private fun getBitmapFromUri(uri: Uri): Bitmap? {
        return try {
            // use closes the stream even if decoding throws. decodeStream returns null for data it
            // cannot decode, and a null stream also yields null through the safe call.
            requireContext().contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            e.printStackTrace()
            // A stream that cannot be opened is reported as null, so the caller shows its
            // decode-failure toast.
            null
        }
    }
}
