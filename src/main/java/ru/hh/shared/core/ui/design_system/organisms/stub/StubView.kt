package ru.hh.shared.core.ui.design_system.organisms.stub

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A screen's stub in place of content it has none of: a title, a message and one action button.
 */
class StubView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context).apply { gravity = Gravity.CENTER }
    private val messageView = TextView(context).apply { gravity = Gravity.CENTER }
    private val button = Button(context).apply { isAllCaps = false }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        addView(titleView)
        addView(messageView)
        addView(button)
    }

    fun setStubTitle(title: String) {
        titleView.text = title
    }

    fun setStubMessage(message: String) {
        messageView.text = message
    }

    /** A blank title hides the button. */
    fun showBtn(title: String, onClick: () -> Unit) {
        button.text = title
        button.visibility = if (title.isBlank()) View.GONE else View.VISIBLE
        button.setOnClickListener { onClick() }
    }

    /** The same button, as the lists name it. */
    fun setAction(title: String, onClick: () -> Unit) = showBtn(title, onClick)

    fun show() {
        visibility = View.VISIBLE
    }
}
