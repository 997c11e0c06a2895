package ui.binding

import android.widget.TextView
import titles.TitleModelFactory

interface ModelViewBinder<T : TitleModelFactory> {
    /**
     * Writes model into textView; T must be a TitleModelFactory.
     */
    fun bind(model: T, textView: TextView)
}
