package ru.hh.applicant.feature.elvivo.request_wizard.presentation.common.view

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import androidx.core.view.isVisible
import ru.hh.shared.core.ui.design_system.buttons.base.ButtonModel

/**
 * A request wizard step's main button, drawn from its screen's state.
 */
class ObroLiaNextButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : Button(context, attrs) {

    /** Its text, whether it shows and can be pressed, and what a press does. */
    fun render(state: ButtonModel.Config, listener: () -> Unit) {
        text = state.textString
        isVisible = state.isVisible
        isEnabled = state.isActive
        setOnClickListener { listener() }
    }
}
