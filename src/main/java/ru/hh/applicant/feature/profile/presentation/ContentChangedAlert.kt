/*
 * Shows the profile's unsaved-changes warning alert: it builds a fixed spec with a title, a
 * warning icon and two accent-styled buttons, then hands that spec, the caller's click callbacks
 * and the caller's alert state to AlrorixAlertV1, tagging analytics with the
 * PROFILE_UNSAVED_CHANGES_ALERT context.
 */
package ru.hh.applicant.feature.profile.presentation

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import commonres.ErrorStringRes
import profilestrings.ProfileStrings
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.AlertStateV1
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlrorixAlertV1
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams

@Composable
fun ContentChangedAlert(
    onPrimaryButtonClick: () -> Unit,
    onSecondaryButtonClick: () -> Unit,
    state: AlertStateV1,
    modifier: Modifier = Modifier
) {
    // The spec holds only resource ids and styles and is not remembered, so it is rebuilt on each
    // recomposition; the primary label comes from the shared ErrorStringRes set, while the title
    // and secondary label come from ProfileStrings.
    val alertSpec = AlertSpec(
        title = TextRes.fromRes(ProfileStrings.contentChangedAlertTitle),
        icon = AlertSpec.AlertIcon(AlrorixTheme.icons.alertIcon.id, AlertSpec.AlertIcon.AlertIconStyle.WARNING),
        primaryButton = AlertSpec.AlertButtonSpec(
            state = ButtonSpec.State(label = TextRes.fromRes(ErrorStringRes.primaryButtonTitle)),
            style = ButtonSpec.Style.Accent
        ),
        secondaryButton = AlertSpec.AlertButtonSpec(
            state = ButtonSpec.State(label = TextRes.fromRes(ProfileStrings.contentChangedAlertSecondaryButton)),
            style = ButtonSpec.Style.Accent
        )
    )
    val params = AlrorixComponentAnalyticsParams(
        customHhtmContext = HhtmContext.PROFILE_UNSAVED_CHANGES_ALERT
    )
    // The caller keeps ownership of state and of both click handlers; they are forwarded
    // unchanged.
    AlrorixAlertV1(
        spec = alertSpec,
        modifier = modifier,
        onPrimaryButtonClick = onPrimaryButtonClick,
        onSecondaryButtonClick = onSecondaryButtonClick,
        alertState = state,
        analyticsParams = params
    )
}
