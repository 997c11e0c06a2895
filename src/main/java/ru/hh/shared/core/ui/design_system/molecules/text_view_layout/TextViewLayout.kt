/*
 * Shows a read-only field as two stacked text views, the hint above the value; the hint and text
 * properties read and write those views directly.
 */
package ru.hh.shared.core.ui.design_system.molecules.text_view_layout

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A design-system field that shows its value under its hint, for reading only.
 */
class TextViewLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val hintView = TextView(context)
    private val valueView = TextView(context)

    /**
     * Views are added in this order, so the hint always sits above the value.
     */
    init {
        orientation = VERTICAL
        addView(hintView)
        addView(valueView)
    }

    var hint: String
        get() = hintView.text.toString()
        set(value) {
            hintView.text = value
        }

    var text: String
        get() = valueView.text.toString()
        set(value) {
            valueView.text = value
        }
}
