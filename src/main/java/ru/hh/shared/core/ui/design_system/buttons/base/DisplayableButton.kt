package ru.hh.shared.core.ui.design_system.buttons.base

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import ru.hh.shared.core.ui.design_system.utils.widget.setTextColorAttr

/**
 * A button that shows a [ButtonDisplayable] and runs an action when pressed.
 */
class DisplayableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Button(context, attrs) {

    fun bind(displayable: ButtonDisplayable, action: () -> Unit) {
        when (displayable) {
            is ButtonDisplayable.Text -> text = displayable.text
        }
        setOnClickListener { action() }
    }

    /** Shows the model's text in its style's colour; a press hands the model to [listener]. */
    fun bind(model: ButtonModel.Params, listener: ButtonClickListener<ButtonModel.Params>) {
        text = model.text
        setTextColorAttr(model.style.default.content)
        setOnClickListener { listener.onClick(model) }
    }
}
