/*
 * Bundles a coroutine scope and an alert state to satisfy AlertEnvV1 as a data class, so equality
 * and copy depend on both fields, while toString labels the pair as Env.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.presentation

import androidx.compose.runtime.Stable
import kotlinx.coroutines.CoroutineScope
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.AlertStateV1
import ru.hh.shared.core.ui.alrorix.core.env.deprecated.AlertEnvV1

@Stable
internal data class AlertEnvImpl(
    override val coroutineScope: CoroutineScope,
    override val alertState: AlertStateV1
) : AlertEnvV1 {

    override fun toString(): String = "Env(coroutineScope=$coroutineScope, alertState=$alertState)"
}
