/*
 * Holds the three helper-text colours taken from the Alrorix theme and picks one of them from the
 * field's enabled and invalid flags.
 */
package ru.hh.shared.core.ui.alrorix.component.form_helper.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.graphics.Color
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

@Immutable
internal data class FormHelperColors(
    val content: Color,
    val contentInvalid: Color,
    val contentDisabled: Color
) {
    fun pickColor(enabled: Boolean, invalid: Boolean): Color =
        when {
            // Disabled is checked first, so enabled=false with invalid=true gives contentDisabled.
            // Only an enabled field can show contentInvalid.
            !enabled -> contentDisabled
            invalid -> contentInvalid
            else -> content
        }

    companion object {
        @Composable
        @ReadOnlyComposable
        fun create(): FormHelperColors {
            // Reads the theme, so create can only be called during composition.
            val colors = AlrorixTheme.colorSheet.form.helper
            return FormHelperColors(
                content = colors.content.accent,
                contentInvalid = colors.contentInvalid.accentAlert,
                contentDisabled = colors.contentInvalid.disabled
            )
        }
    }
}
