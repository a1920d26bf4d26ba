/*
 * Walks from the Create tab into CreateActivity, edits the name and number through their dialogs
 * and saves. It then checks that the text-size dialog rejects zero and checks the drag arithmetic
 * of DraggableTextView.
 */
package com.valberia.fondosdepantallaflamengo

import android.app.AlertDialog
import android.os.Looper
import android.view.MotionEvent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CreateTest {

    /**
     * Fills the newest dialog's field and presses OK. The first idle lets the dialog appear; the
     * last lets its result reach the view.
     */
    private fun answer(text: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        (shadowOf(dialog).view as EditText).setText(text)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun templateOpensInTheEditorWhereNameAndNumberAreEditedAndSaved() {
        val main = launch()
        main.tap(R.id.btnCreate)
        val templates = main.findViewById<RecyclerView>(R.id.rcvBom)
        idleUntil { templates.adapter?.itemCount == 3 }
        templates.item(1).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals("file:stubs/img/brown.png", started.getStringExtra("link"))

        // The editor is built from the recorded intent, so it gets the same link as a real launch
        // would.
        val editor = Robolectric.buildActivity(CreateActivity::class.java, started).setup().get()
        val name = editor.findViewById<DraggableTextView>(R.id.txtName)
        val number = editor.findViewById<DraggableTextView>(R.id.txtNumber)
        assertEquals(Constant.DEFAULTNAMEPALYER, name.getText())
        editor.tap(R.id.btnEditName)
        answer("Ana")
        assertEquals("Ana", name.getText())
        editor.tap(R.id.btnEditNumber)
        answer("7")
        assertEquals("7", number.getText())

        editor.tap(R.id.btnSave)
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
        // single() fails unless the save made exactly one file in that folder.
        val saved = savedFolder().listFiles()!!.single()
        assertTrue(saved.name.endsWith(".jpg") && saved.length() > 0)
    }

    @Test
    fun textSizeDialogKeepsTheSizeOnZeroAndDragMovesByTheFingersTravel() {
        val view = DraggableTextView(launch())
        view.showTextSizeDialog()
        answer("0")
        // A size of 0 is refused: the size stays 60 and a toast reports it.
        assertEquals(60f, view.getCurrentTextSize())
        assertEquals("Tamaño inválido", ShadowToast.getTextOfLatestToast())
        view.showTextSizeDialog()
        answer("80")
        assertEquals(80f, view.getCurrentTextSize())

        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 5, MotionEvent.ACTION_MOVE, 30f, 25f, 0))
        // A touch down at (10, 10) that moves to (30, 25) travels 20 and 15, so the view, starting
        // at (0, 0), ends at (20, 15).
        assertEquals(20f, view.x)
        assertEquals(15f, view.y)
    }
}
