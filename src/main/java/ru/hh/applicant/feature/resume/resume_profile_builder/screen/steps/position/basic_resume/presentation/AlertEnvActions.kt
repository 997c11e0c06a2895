/*
 * Small helpers on AlertEnvV1 that the position steps use to show, read and close the alert.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.presentation

import kotlinx.coroutines.launch
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.AlertStateV1
import ru.hh.shared.core.ui.alrorix.core.env.deprecated.AlertEnvV1

/** Shows the step's alert. */
internal fun AlertEnvV1.showGenericServerErrorAlert() {
    // Launched in the env's coroutine scope, so the caller returns at once.
    coroutineScope.launch { alertState.show() }
}

/** Whether the step's alert shows. */
internal fun AlertEnvV1.getState(): AlertStateV1 = alertState

internal fun AlertEnvV1.hideAlert() = close()
