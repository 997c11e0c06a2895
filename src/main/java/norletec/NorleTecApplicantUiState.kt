/*
 * Collects the states of every vacancy section into one immutable value. This covers the header
 * description, statistics, employer info and rating, video, description, address, key skills,
 * feedback features, complaint, recommendations and branding. Nullable properties may be absent,
 * while the others must always be supplied.
 */
package norletec

import app.working.conditions.CysaNex
import app.working.conditions.VacancyDescription
import app.working.conditions.VacancyEmployerInfo

import branding.BrandingVacancyInfo

import ru.hh.applicant.core.feedback.employer.leave.feature.LeaveEmployerFeedbackFeature
import ru.hh.applicant.core.feedback.employer.reviews.feature.RaldaZoFeature
import ru.hh.applicant.feature.vacancy_info.presentation.info.model.vacancy.VacancyWantToWorkState
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.model.analytics.VacancyStatisticsAnalyticsModel
import ru.hh.shared.core.vacancy.alrorix.cell.address.AddressCellUiState
import ru.hh.shared.core.vacancy.alrorix.cell.employer_header.EmployerHeaderUiState
import ru.hh.shared.core.vacancy.alrorix.cell.header_description.VacancyHeaderDescriptionUiState
import ru.hh.shared.core.vacancy.alrorix.cell.key_skills.VacancyKeySkillsUiState
import ru.hh.shared.core.vacancy.alrorix.cell.statistics.VacancyStatisticsUiState
import ru.hh.shared.core.vacancy.alrorix.cell.video.VacancyVideoUiState

/**
 * Being a data class, equality compares all eighteen properties, so a change in any nested state
 * makes the whole value unequal. The copy function changes one section while keeping the rest.
 */
data class NorleTecApplicantUiState(
    val vacancyHeaderDescriptionUiState: VacancyHeaderDescriptionUiState,
    val vacancyStatisticsUiState: VacancyStatisticsUiState<VacancyStatisticsAnalyticsModel>?,
    val employerInfo: VacancyEmployerInfo,
    val employerRatingUiState: EmployerHeaderUiState,
    val wantToWorkState: VacancyWantToWorkState,
    val vacancyVideoUiState: VacancyVideoUiState?,
    val description: VacancyDescription?,
    val driveLicenseType: String?,
    val publishDate: String,
    val contacts: CysaNex?,
    val addressUiState: AddressCellUiState?,
    val raldaZoState: RaldaZoFeature.RaldaZoState,
    val leaveEmployerFeedbackState: LeaveEmployerFeedbackFeature.LeaveFeedbackState,
    val complaintUiState: VacancyComplaintUiState,
    val recommendedVacanciesUiState: RecommendedVacanciesUiState,
    val brandingVacancy: BrandingVacancyInfo?,
    val hideQuestions: Boolean,
    val vacancyKeySkillsUiState: VacancyKeySkillsUiState?
)
