package cardbody

import androidx.compose.runtime.Immutable

/**
 * The body of a vacancy card: its tags, snippet, employer's online status and publication date.
 */
@Immutable
data class VacancyCardBodyUiModel(
    val skillsMatchPercentage: Int?,
    val experienceText: String?,
    val frequencyText: String?,
    val generalTags: List<String>,
    val description: String?,
    val isEmployerOnline: Boolean,
    val isPremiumVacancy: Boolean,
    val isFlyInFlyOutSchedule: Boolean,
    val publicationDate: String,
)
