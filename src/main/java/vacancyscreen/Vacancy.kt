package vacancyscreen

import app.working.conditions.VacancyDescription
import app.working.conditions.VacancyEmployerInfo
import app.working.conditions.VacancyHeader
import cells.base.BaseCell
import ru.hh.applicant.feature.vacancy_info.presentation.info.model.vacancy.VacancyWantToWorkState
import ru.hh.shared.core.model.vacancy.BrandingModel
import ru.hh.shared.core.model.vacancy.constacts.Contacts
import ru.hh.shared.core.vacancy.alrorix.cell.address.AddressCellUiState
import uimodel.ResponseBar
import uimodel.ToolbarMenuVisibilityState

/**
 * The old vacancy screen's model of one loaded vacancy: each section as its converter built it ([address] none when
 * there is nothing to show, [driverLicense] blank without licences), the cells of the vacancies below it, its response
 * bar and toolbar menu, and whether the applicant may respond at all ([isResponseRestricted]).
 */
data class Vacancy(
    val header: VacancyHeader,
    val employerInfo: VacancyEmployerInfo,
    val insiderInterview: Boolean,
    val address: AddressCellUiState?,
    val description: VacancyDescription?,
    val brand: BrandingModel,
    val driverLicense: String,
    val keySkills: List<String>,
    val publishDate: String,
    val contacts: Contacts?,
    val recommendedCells: List<BaseCell>,
    val responseBar: ResponseBar,
    val toolbarMenuState: ToolbarMenuVisibilityState,
    val wantToWorkState: VacancyWantToWorkState,
    val isFavorite: Boolean,
    val isPersonalDataResale: Boolean,
    val isResponseRestricted: Boolean,
    val isBranded: Boolean,
    val videoCoverUrl: String?,
)
