/*
 * Compose state for the education-level step: the options shown, plus the selected id, null when
 * none is chosen.
 */
package profilebuilder

import androidx.compose.runtime.Immutable
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.education_level.model.EducationLevelUiModel

@Immutable
data class EducationLevelUiState(
    val educationLevels: List<EducationLevelUiModel>,
    val selectedId: String?,
)
