/*
 * Button type with a title text, marked immutable so Compose may skip recomposing it when equal.
 */
package app.position.profile

import androidx.compose.runtime.Immutable
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.presentation.model.PositionButtonType
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

@Immutable
data class PositionButton(
    val type: PositionButtonType,
    val title: TextRes
)
