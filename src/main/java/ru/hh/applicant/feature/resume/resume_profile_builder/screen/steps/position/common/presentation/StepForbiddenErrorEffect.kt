package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.common.presentation

import androidx.compose.runtime.Composable
import ru.hh.android.R
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.AlertStateV1
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.AlertV1
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * The alert a position step shows when the position chosen is one the resume may not hold; its
 * button closes it.
 */
@Composable
internal fun StepForbiddenErrorEffect(alertState: AlertStateV1, hideAlert: () -> Unit) {
    AlertV1(
        spec = AlertSpec(
            title = TextRes.fromRes(R.string.resume_wizard_forbidden_position),
            primaryButton = AlertSpec.AlertButtonSpec(ButtonSpec.State(label = TextRes.fromRes(R.string.resume_profile_wizard_close), icon = null)),
        ),
        onPrimaryButtonClick = hideAlert,
        onBackPressed = hideAlert,
        alertState = alertState,
    )
}
