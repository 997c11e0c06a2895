/*
 * Picks one helper text and colour from the spec's state, and fades the text in or out as it
 * becomes blank or not blank.
 */
package ru.hh.shared.core.ui.alrorix.component.form_helper

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import ru.hh.shared.core.ui.alrorix.component.form_helper.internal.FormHelperColors
import ru.hh.shared.core.ui.alrorix.component.form_helper.internal.FormHelperStyles
import ru.hh.shared.core.ui.alrorix.component.text.isNullOrBlank
import ru.hh.shared.core.ui.alrorix.core.tests.semantics.models.SemanticsComponentType
import ru.hh.shared.core.ui.alrorix.core.tests.semantics.properties.componentType

/**
 * The text under a form field: the error while the field is invalid and has one, else the
 * description; nothing while both are blank.
 */
@Composable
fun AlrorixFormHelper(spec: FormHelperSpec, modifier: Modifier = Modifier) {
    val invalid = spec.state == FormHelperSpec.State.Invalid
    // For example, Invalid with a blank errorText falls back to the description. Default shows the
    // description even when errorText is set.
    val text = if (invalid && !spec.errorText.isNullOrBlank()) spec.errorText else spec.description
    // Only Disabled counts as disabled, and the colour is chosen from the enabled and invalid
    // flags.
    val color = FormHelperColors.create().pickColor(spec.state != FormHelperSpec.State.Disabled, invalid)
    AnimatedVisibility(
        visible = !text.isNullOrBlank(),
        enter = FormHelperStyles.EnterAnimation(),
        exit = FormHelperStyles.ExitAnimation(),
    ) {
        // The caller's modifier is applied to the text inside AnimatedVisibility, so it takes
        // effect only while the helper is shown.
        BasicText(
            text = text.asString(),
            modifier = modifier.semantics { componentType = SemanticsComponentType.FormHelper },
            style = FormHelperStyles.TextStyle.copy(color = color),
        )
    }
}
