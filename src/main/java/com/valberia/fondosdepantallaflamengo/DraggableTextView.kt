package com.valberia.fondosdepantallaflamengo

import android.app.AlertDialog
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

/**
 * A view that draws one string centred in its bounds. Dragging shifts the whole view through its x
 * and y properties.
 */
class DraggableTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var text: String = "10"
    private var textSize: Float = 60f
    private var textColor: Int = Color.BLACK
    private var customTypeface: Typeface = Typeface.DEFAULT
    private val paint: Paint = Paint()
    private var touchDownX: Float = 5f
    private var touchDownY: Float = 5f
    private var number: Int = 0
    init {
        paint.isAntiAlias = true // Suaviza las letras
        paint.textAlign = Paint.Align.CENTER

        // Obtiene los atributos desde el XML (índices del styleable DraggableTextView)
        attrs.also {
            // With null attrs the typed array still resolves, so the defaults of 60f and black
            // apply.
            val typedArray =
                context.obtainStyledAttributes(it, R.styleable.DraggableTextView)
            textSize = typedArray.getDimension(R.styleable.DraggableTextView_customTextSize, 60f)
            textColor =
                typedArray.getColor(R.styleable.DraggableTextView_customTextColor, Color.BLACK)

            val fontPath = typedArray.getString(R.styleable.DraggableTextView_customFont)
            // Any non-empty font attribute loads the bundled asset. The attribute's own value is
            // never used as a path.
            if (!fontPath.isNullOrEmpty()) {
                customTypeface = Typeface.createFromAsset(context.assets, "fonts/flamengo.ttf")
            }
            // Reading from the typed array after recycle throws, so every read must stay above
            // this line.
            typedArray.recycle()
        }
    }

    fun setNumber(number:Int){
        // Out-of-range values are clamped: 150 becomes 99 and -3 becomes 0.
        this.number = number.coerceIn(0,99)
        invalidate()
    }
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Configura el tamaño del texto y el color desde los atributos
        paint.textSize = textSize
        paint.color = textColor
        paint.typeface = customTypeface
        // Calcula las coordenadas para centrar el texto
        val bounds = Rect()
        paint.getTextBounds(text, 0, text.length, bounds)
        val x = (width / 2).toFloat()
        // y is the text baseline. For a height of 200 and glyph bounds 40 high, the baseline is
        // 100 + 20 = 120.
        val y = (height / 2 + bounds.height() / 2).toFloat()

        // Dibuja el texto en el canvas
        canvas.drawText(text, x, y, paint)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Guarda la posición inicial del toque
                touchDownX = event.x
                touchDownY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Event coordinates are local to the view, which itself moves. After moving by the
                // delta, the finger reads near the grab point again, so touchDown stays valid
                // without being updated.
                val deltaX = event.x - touchDownX
                val deltaY = event.y - touchDownY
                x += deltaX
                y += deltaY
            }
        }
        // Consuming every action keeps MOVE events coming for the rest of the gesture.
        return true // Indica que hemos manejado el evento táctil
    }

    fun setText(newText: String) {
        text = newText
        invalidate() // Forzar el redibujo del TextView
    }

    fun setTextColor(color: Int) {
        textColor = color
        invalidate()
    }

    fun setTextSizeInSp(size: Float) {
        // Stored as given and handed to Paint, which works in pixels. No sp scaling happens here.
        textSize = size
        invalidate()    // Forzar el redibujo
    }

    fun showTextSizeDialog() {
        val editText = EditText(context).apply {
            setText(this@DraggableTextView.textSize.toString())
            inputType = android.text.InputType.TYPE_CLASS_NUMBER or
                    android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL
        }

        AlertDialog.Builder(context)
            .setTitle("Ajustar tamaño del texto")
            .setView(editText)
            .setPositiveButton("Aceptar") { dialog, _ ->
                val newSize = editText.text.toString().toFloatOrNull()
                // Zero, negative or unparsable input keeps the old size and shows a toast. The
                // dialog closes either way.
                if (newSize != null && newSize > 0) {
                    textSize = newSize
                    invalidate()
                } else {
                    Toast.makeText(context, "Tamaño inválido", Toast.LENGTH_SHORT).show()
                }
                dialog.dismiss()
            }
            .setNegativeButton("Cancelar") { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .show()
    }

    // Método para obtener el tamaño actual del texto
    fun getCurrentTextSize(): Float {
        return textSize
    }
 /**
  * Buttons exist only after show, so their listeners are set in onShowListener. Replacing the
  * listeners stops auto-dismiss, which is why dismiss is called explicitly.
  */
 internal fun showEditTextDialogInTextView() {
        // Asegúrate de que el EditText use el Theme Overlay
        val editText = EditText(
            ContextThemeWrapper(
                context,
                R.style.CustomFontEditTextStyle
            )
        ).apply {
            // An empty entry is accepted, and the view then draws nothing.
            setText(this@DraggableTextView.text)
        }

        // Usa un Theme Overlay con el diálogo personalizado
        val dialog = AlertDialog.Builder(
            ContextThemeWrapper(
                context,
                R.style.CustomDialogStyle
            )
        )
            .setTitle(Constant.EDITNAME)
            .setView(editText)
            .setPositiveButton(Constant.BTNACEPT, null)
            .setNegativeButton(Constant.BTNCANCEL, null)
            .create()

        // Configura el fondo para usar el drawable personalizado
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_background)

        dialog.setOnShowListener {
            // Cambia el color del título usando el estilo directamente
            val title = dialog.findViewById<TextView>(android.R.id.title)
            title?.setTextAppearance(R.style.CustomDialogTitleTextStyle)

            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextAppearance(R.style.CustomFontButtonStyle)
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextAppearance(R.style.CustomFontButtonStyle)

            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
                val newText = editText.text.toString()
                setText(newText) // Actualiza el texto del TextView personalizado
                dialog.dismiss() // Cierra el diálogo
            }

            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setOnClickListener {
                dialog.dismiss() // Cierra el diálogo sin hacer cambios
            }
        }

        dialog.show()
    }

    /**
     * The entry goes through setText unparsed, so setNumber's 0..99 clamp does not apply here.
     */
    internal fun showEditNumberDialogInTextView() {
        // Asegúrate de que el EditText use el Theme Overlay
        val editText = EditText(
            ContextThemeWrapper(
                context,
                R.style.CustomFontEditTextStyle
            )
        ).apply {
            setText(this@DraggableTextView.text)
        }

        // Usa un Theme Overlay con el diálogo personalizado
        val dialog = AlertDialog.Builder(
            ContextThemeWrapper(
                context,
                R.style.CustomDialogStyle
            )
        )
            .setTitle(Constant.EDITNUMBER)
            .setView(editText)
            .setPositiveButton(Constant.BTNACEPT, null)
            .setNegativeButton(Constant.BTNCANCEL, null)
            .create()

        // Configura el fondo para usar el drawable personalizado
        dialog.window?.setBackgroundDrawableResource(R.drawable.dialog_background)

        dialog.setOnShowListener {
            // Cambia el color del título usando el estilo directamente
            val title = dialog.findViewById<TextView>(android.R.id.title)
            title?.setTextAppearance(R.style.CustomDialogTitleTextStyle)

            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setTextAppearance(R.style.CustomFontButtonStyle)
            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextAppearance(R.style.CustomFontButtonStyle)

            dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.setOnClickListener {
                val newText = editText.text.toString()
                setText(newText) // Actualiza el texto del TextView personalizado
                dialog.dismiss() // Cierra el diálogo
            }

            dialog.getButton(AlertDialog.BUTTON_NEGATIVE)?.setOnClickListener {
                dialog.dismiss() // Cierra el diálogo sin hacer cambios
            }
        }

        dialog.show()
    }

    fun getText(): String {
        return text
    }

}
