/*
 * Composable that builds a new AlertEnvImpl on each call from the scope given by
 * rememberCoroutineScope, which is tied to this composition, and the state given by
 * rememberAlertStateV1.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.rememberCoroutineScope
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.rememberAlertStateV1

@Stable
@Composable
internal fun rememberEnv() = AlertEnvImpl(
    coroutineScope = rememberCoroutineScope(),
    alertState = rememberAlertStateV1()
)
