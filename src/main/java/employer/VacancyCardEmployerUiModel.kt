package employer

import androidx.compose.runtime.Immutable
import ru.hh.shared.core.vacancy.card.ui.model.employer.MetroUiModel
import ru.hh.shared.core.vacancy.employer_badge.EmployerBadgesUiModel

/**
 * The employer block of a vacancy card.
 */
@Immutable
data class VacancyCardEmployerUiModel(
    val name: String,
    val visibleBadges: List<EmployerBadgesUiModel>,
    val region: String,
    val metroStations: List<MetroUiModel>,
    val logoUrl: String?,
    val isLogoVisible: Boolean,
    val hasInsiderInterview: Boolean,
    val rating: EmployerRatingUiModel?,
)
