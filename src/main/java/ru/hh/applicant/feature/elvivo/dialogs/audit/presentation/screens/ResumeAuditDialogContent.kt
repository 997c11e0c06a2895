/*
 * Draws the audit offer's sheet in Compose: an optional statistics paragraph, then a full-width
 * accent button for the audit and a neutral secondary close button. A click first runs the
 * callback the caller passed, then pops this screen off the enclosing Modo stack.
 */
package ru.hh.applicant.feature.elvivo.dialogs.audit.presentation.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.github.terrakok.modo.stack.LocalStackNavigation
import com.github.terrakok.modo.stack.back
import commonres.ErrorStringRes
import ru.hh.applicant.feature.elvivo.dialogs.DialogStringIdentifiers
import ru.hh.shared.core.ui.alrorix.component.AlrorixSpacer
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The audit offer's sheet: the resume's statistics, then the audit's button and the close button.
 * Either button closes the sheet after its callback.
 */
@Composable
internal fun ResumeAuditDialogContent(
    onAuditResumeButtonClick: () -> Unit,
    onCloseButtonClick: () -> Unit,
    buttonTextRes: TextRes?,
) {
    // Read during composition because the `.current` getter is composable and can't be called from
    // inside the click lambdas.
    val stackNavigation = LocalStackNavigation.current
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        // With a null text, the paragraph and its 24 dp gap are both left out, so the audit button
        // sits right under the column's padding.
        buttonTextRes?.let { text ->
            AlrorixText(spec = MTextSpec(text, AlrorixTextTypography.ParagraphRegular2))
            AlrorixSpacer(24.dp)
        }
        // The callback runs before back(), so its work starts while the sheet is still on the
        // stack.
        AlrorixButton(
            spec = ButtonSpec(
                ButtonSpec.State(TextRes.fromRes(DialogStringIdentifiers.servicesDialogsResumeAuditBlockedSearchesTitle)),
                style = ButtonSpec.Style.Accent,
                size = ButtonSpec.Size.Medium,
            ),
            onClick = {
                onAuditResumeButtonClick()
                stackNavigation.back()
            },
            modifier = Modifier.fillMaxWidth(),
        )
        AlrorixSpacer(12.dp)
        // Closes the same way as the audit button: the close callback runs first, then back() pops
        // the sheet.
        AlrorixButton(
            spec = ButtonSpec(
                ButtonSpec.State(TextRes.fromRes(ErrorStringRes.CLOSE)),
                ButtonSpec.Style.Neutral,
                ButtonSpec.Mode.Secondary,
                ButtonSpec.Size.Medium,
            ),
            onClick = {
                onCloseButtonClick()
                stackNavigation.back()
            },
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
