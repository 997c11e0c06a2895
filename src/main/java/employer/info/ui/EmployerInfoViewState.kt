/*
 * Represents the employer info screen as loading, a network-error placeholder, or loaded data; all
 * three are immutable and internal to the module.
 */
package employer.info.ui

import androidx.compose.runtime.Immutable
import cells.base.BaseCell
import resource.Resource
import ru.hh.applicant.feature.employer_info.presentation.employer_info.EmployerWebViewProvider
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix_integration.placeholder.PlaceholderState

@Immutable
internal sealed interface EmployerInfoViewState {
    @Immutable
    class EmployerInfoLoading : EmployerInfoViewState

    @Immutable
    data class Error(
        val placeholderNetworkError: PlaceholderState
    ) : EmployerInfoViewState

    /**
     * Besides the two Resource fields, only the name, verification flag, vacancies button,
     * auto-search flag and web view provider are non-null.
     */
    @Immutable
    data class Data(
        val topImageUrl: String?,
        val logoUrl: String?,
        val isVerified: Boolean,
        val companyName: String,
        val companyType: String?,
        val reviewsCell: Resource<BaseCell>,
        val employerBadgeCards: Resource<List<EmployerCardContent>>,
        val activeVacanciesButtonSpec: ButtonSpec,
        val wantToWorkButtonSpec: ButtonSpec?,
        val bodyContent: BodyDescription?,
        val cityName: String?,
        val website: String?,
        val dreamJobSection: DreamJobSectionUiModel?,
        val autoSearchInProgress: Boolean,
        val webViewProvider: EmployerWebViewProvider,
        val similarEmployers: List<SimilarEmployer>?
    ) : EmployerInfoViewState
}
