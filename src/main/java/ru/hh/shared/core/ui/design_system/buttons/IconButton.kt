package ru.hh.shared.core.ui.design_system.buttons

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import ru.hh.shared.core.ui.design_system.buttons.base.OnButtonClickListener
import ru.hh.shared.core.ui.design_system.buttons.base.model.ButtonConfig

/**
 * A design-system button with an icon before its text.
 */
class IconButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatButton(context, attrs) {

    /** Shows [config]; a click calls [listener], and with none the button takes no clicks. */
    fun bind(config: ButtonConfig, listener: OnButtonClickListener?) {
        text = config.text
        setCompoundDrawablesRelativeWithIntrinsicBounds(config.icon ?: 0, 0, 0, 0)
        if (listener == null) setOnClickListener(null) else setOnClickListener { listener.onClick() }
    }
}
