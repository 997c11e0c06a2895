/*
 * Builds a warning alert with a title, description, warning icon and an accent primary button, all
 * taken from AlertStrings resources and the theme. Its only wired action is the secondary button
 * click, which hides the surrounding bottom sheet from a coroutine.
 */
package ru.hh.applicant.feature.main_screen.ui.alert

import resources.AlertStrings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope

import kotlinx.coroutines.launch

import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.alert.rememberAlertSpec
import ru.hh.shared.core.ui.alrorix.component.alert.internal.AlertLayout
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetState
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

@Composable
internal fun InnerContent() {
    // Reads the sheet state supplied by the enclosing bottom sheet container, so this composable
    // only works inside one.
    val sheetState = LocalBottomSheetState.current
    // hide() suspends, so the click needs a coroutine scope; this one is cancelled when
    // InnerContent leaves composition.
    val crossfadeScope = rememberCoroutineScope()
    AlertLayout(
        alertSpec = rememberAlertSpec(
            title = TextRes.fromRes(AlertStrings.alert_auto_response_resume_delete_title),
            message = TextRes.fromRes(AlertStrings.alert_auto_response_resume_delete_description),
            icon = AlertSpec.AlertIcon(
                iconId = AlrorixTheme.iconsV2.getOctagonWarningOutline(),
                style = AlertSpec.AlertIcon.AlertIconStyle.WARNING),
            primaryButton = AlertSpec.AlertButtonSpec(
                ButtonSpec.State(TextRes.fromRes(AlertStrings.alert_auto_response_resume_delete_cta_primary)),
                ButtonSpec.Style.Accent
            ),
        ),
        secondaryButtonClick = {
            crossfadeScope.launch {
                sheetState.hide()
            }
        }
    )
}
