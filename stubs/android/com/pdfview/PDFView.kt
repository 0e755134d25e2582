// Plain stand-in for com.pdfview's PDFView (a renderer, not served by the registry): a text view that
// shows the name of the file it is given instead of rendering its pages.
package com.pdfview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import java.io.File

class PDFView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    private var file: File? = null

    fun fromFile(file: File): PDFView {
        this.file = file
        return this
    }

    fun show() {
        text = file?.name
    }
}
