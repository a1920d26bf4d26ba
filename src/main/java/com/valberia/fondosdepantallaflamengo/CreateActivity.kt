/*
 * Builds the editor screen from the "link" extra and saves the composed frame as a JPEG under
 * external storage. Saving runs on the main thread, with a toast for either outcome.
 */
package com.valberia.fondosdepantallaflamengo

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.os.Environment
import android.view.View
import android.widget.Button
import android.widget.Toast
import com.valberia.fondosdepantallaflamengo.Adapter.loadImage
import java.io.File
import java.io.IOException

/** The editor: a template with a name and a number to drag and edit, saved as a JPEG. */
class CreateActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create)
        // A missing extra becomes an empty link, which URL rejects, so loadImage leaves the
        // template blank.
        loadImage(findViewById(R.id.imgTemplate), intent.getStringExtra("link") ?: "")
        val name = findViewById<DraggableTextView>(R.id.txtName)
        val number = findViewById<DraggableTextView>(R.id.txtNumber)
        // Only the name gets a start text here; the number keeps what its view already holds.
        name.setText(Constant.DEFAULTNAMEPALYER)
        findViewById<Button>(R.id.btnEditName).apply {
            text = Constant.EDITNAME
            setOnClickListener { name.showEditTextDialogInTextView() }
        }
        findViewById<Button>(R.id.btnEditNumber).apply {
            text = Constant.EDITNUMBER
            setOnClickListener { number.showEditNumberDialogInTextView() }
        }
        findViewById<Button>(R.id.btnSave).setOnClickListener { save(findViewById(R.id.frameCreate)) }
    }

    private fun save(frame: View) {
        // The frame must be laid out first, since createBitmap throws for a width or height of
        // zero.
        val bitmap = Bitmap.createBitmap(frame.width, frame.height, Bitmap.Config.ARGB_8888)
        frame.draw(Canvas(bitmap))
        // CreateTest finds the saved file directly in savedFolder(), the
        // Pictures/Screenshots/Flamengo folder of external storage, so these constants lead there.
        val file = File(
            Environment.getExternalStorageDirectory().absolutePath + Constant.DownloadUrlTarget +
                Constant.NombreImage + System.currentTimeMillis() + ".jpg"
        )
        try {
            file.parentFile?.mkdirs()
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show()
        } catch (e: IOException) {
            Toast.makeText(this, Constant.ERRORCAP, Toast.LENGTH_SHORT).show()
        }
    }
}
