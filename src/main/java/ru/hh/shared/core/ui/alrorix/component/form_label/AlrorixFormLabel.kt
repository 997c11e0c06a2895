/*
 * Shows a form label's text and its optional count side by side, centred vertically with 4dp
 * between them.
 */
package ru.hh.shared.core.ui.alrorix.component.form_label

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.internal.locals.LocalEnabled
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The label over a form's section: its text in the spec's text style, then the count, when the
 * spec has one, in the postfix style.
 */
@Composable
fun AlrorixFormLabel(
    spec: FormLabelSpec,
    modifier: Modifier = Modifier,
) {
    // When either the spec or the surrounding LocalEnabled disables the label, the text switches
    // to the Tertiary style whatever textStyle says.
    val enabled = spec.enabled && LocalEnabled.current
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        AlrorixText(
            spec = MTextSpec(spec.text, AlrorixTextTypography.LabelRegular3, if (enabled) spec.textStyle else MTextSpec.Style.Tertiary),
        )
        // Only null hides the count, so a count of 0 shows as "0". The count keeps
        // postfixTextStyle whether the label is enabled or not.
        spec.count?.let { count ->
            AlrorixText(spec = MTextSpec(count.toString(), AlrorixTextTypography.LabelRegular3, spec.postfixTextStyle))
        }
    }
}
