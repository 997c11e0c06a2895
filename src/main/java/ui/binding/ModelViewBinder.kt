package ui.binding

import android.widget.TextView
import titles.TitleModel

interface ModelViewBinder<T : TitleModel> {
    /**
     * Writes model into textView; T must be a TitleModel.
     */
    fun bind(model: T, textView: TextView)
}
