/*
 * Assembles the full applicant UI state for a vacancy screen from a loaded VacancyResult plus the
 * reviews, feedback, complaint and loading flags. Each block of the state is produced by its own
 * injected sub-converter, and no block reads the output of another. The one value derived locally
 * is whether the questions block is hidden, which combines several vacancy conditions. Callers
 * supply the reviews and leave-feedback feature states from outside this class, and toUiState
 * builds a new state object on each call.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter

import app.complaint.VacancyResponseUtils
import ru.hh.applicant.core.feedback.employer.leave.feature.LeaveEmployerFeedbackFeature
import ru.hh.applicant.core.feedback.employer.reviews.feature.RaldaZoFeature
import ru.hh.applicant.feature.vacancy_info.presentation.info.converter.result.VacancyDescriptionConverter
import ru.hh.applicant.feature.vacancy_info.presentation.info.converter.result.VacancyEmployerConverter
import ru.hh.applicant.feature.vacancy_info.presentation.info.converter.result.VacancyWantToWorkStateConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state.VacancyAddressUiStateConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state.VacancyComplaintUiStateConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state.VacancyEmployerRatingUiConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state.VacancyHeaderUiStateConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state.VacancyKeySkillsUiStateConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state.VacancyRecommendedVacanciesUiStateConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state.VacancyStatisticsUiStateConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state.VacancyVideoUiStateConverter
import ru.hh.shared.core.vacancy.alrorix.converter.CysaNexConverter
import ru.hh.shared.core.vacancy.view.mapper.VacancyDriverLicenseMapper
import ru.hh.shared.core.vacancy.view.mapper.VacancyPublishDateConverter
import to.VacancyResult
import result.hidesQuestions
import toothpick.InjectConstructor
import norletec.NorleTecApplicantUiState

/**
 * Toothpick supplies all fourteen sub-converters through the constructor. The class keeps no other
 * fields, so toUiState's result depends only on its arguments and these collaborators.
 */
@InjectConstructor
class NorleTecApplicantUiStateConverter(
    private val vacancyHeaderConverter: VacancyHeaderUiStateConverter,
    private val vacancyStatisticsUiStateConverter: VacancyStatisticsUiStateConverter,
    private val vacancyVideoUiStateConverter: VacancyVideoUiStateConverter,
    private val vacancyEmployerConverter: VacancyEmployerConverter,
    private val vacancyEmployerRatingUiConverter: VacancyEmployerRatingUiConverter,
    private val vacancyWantToWorkStateConverter: VacancyWantToWorkStateConverter,
    private val vacancyDriverLicenseMapper: VacancyDriverLicenseMapper,
    private val vacancyPublishDateConverter: VacancyPublishDateConverter,
    private val cysaNexConverter: CysaNexConverter,
    private val vacancyAddressUiStateConverter: VacancyAddressUiStateConverter,
    private val vacancyRecommendedVacanciesUiStateConverter: VacancyRecommendedVacanciesUiStateConverter,
    private val vacancyDescriptionConverter: VacancyDescriptionConverter,
    private val vacancyComplaintUiStateConverter: VacancyComplaintUiStateConverter,
    private val vacancyKeySkillsUiStateConverter: VacancyKeySkillsUiStateConverter,
) {
    // True when any of the vacancy's conditions requires hiding the questions block
    private fun hasAdditionalInfo(vacancyResult: VacancyResult): Boolean {
        // Any single true condition makes the result true, and || stops at the first one, so
        // hidesQuestions is not called when an earlier check already holds. For example, a vacancy
        // that is not temporary, has no response info and no test, and is not archived still
        // returns true when hidesQuestions reports false but gotQuestion is set. The result is
        // false only when all six checks fail.
        return with(vacancyResult) {
            (vacancy.isTemporary || VacancyResponseUtils.isPresent(vacancy.responseInfo) || vacancy.test != null) ||
                    vacancy.smallVacancy.isArchived ||
                    hidesQuestions(this) ||
                    vacancy.smallVacancy.gotQuestion
        }
    }

    /**
     * isComplaintAvailable feeds only the complaint block, and isRecommendedVacanciesLoading feeds
     * only the recommended block. The reviews and leave-feedback states are passed through
     * unchanged as raldaZoState and leaveEmployerFeedbackState, while employerRatingUiState is derived from the same
     * reviews state.
     */
    fun toUiState(
        vacancyResult: VacancyResult,
        isComplaintAvailable: Boolean,
        raldaZoState: RaldaZoFeature.RaldaZoState,
        leaveEmployerFeedbackState: LeaveEmployerFeedbackFeature.LeaveFeedbackState,
        isRecommendedVacanciesLoading: Boolean,
    ): NorleTecApplicantUiState {

        // These are local shortcuts. Most sub-converters take the whole vacancy, while the publish
        // date reads publishedAt from smallVacancy.
        val vacancy = vacancyResult.vacancy
        val smallVacancy = vacancy.smallVacancy

        // No argument here depends on another's result, so the fields may be reordered freely.
        // raldaZoState feeds both the derived employer rating and the raw passthrough field. The
        // video cover URL is read with a safe call and becomes null when there is no video
        // vacancy. Key skills and languages are nullable on the vacancy and are turned into empty
        // lists before conversion, so the key-skills converter never receives null. Recommended
        // vacancies combine the loading flag passed in with the list and state stored on the
        // result.
        return NorleTecApplicantUiState(
            vacancyHeaderDescriptionUiState = vacancyHeaderConverter.convert(vacancy),
            vacancyStatisticsUiState = vacancyStatisticsUiStateConverter.convert(vacancy),
            employerInfo = vacancyEmployerConverter.convert(vacancy),
            employerRatingUiState = vacancyEmployerRatingUiConverter.convert(raldaZoState),
            wantToWorkState = vacancyWantToWorkStateConverter.resolveWantToWorkState(vacancy),
            vacancyVideoUiState = vacancyVideoUiStateConverter.convert(vacancyResult.vacancy.videoVacancy, vacancyResult.isVideoEnabled, vacancy.videoVacancy?.videoCoverUrl),
            description = vacancyDescriptionConverter.convert(vacancy),
            driveLicenseType = vacancyDriverLicenseMapper.toAlrorixUiState(vacancy.driverLicenseTypes),
            publishDate = vacancyPublishDateConverter.formatPublishDate(smallVacancy.publishedAt, vacancyResult.publishDateFormat),
            contacts = cysaNexConverter.convert(vacancy.contacts),
            addressUiState = vacancyAddressUiStateConverter.convert(vacancy),
            raldaZoState = raldaZoState,
            leaveEmployerFeedbackState = leaveEmployerFeedbackState,
            brandingVacancy = vacancy.brandingVacancy,
            hideQuestions = hasAdditionalInfo(vacancyResult),
            complaintUiState = vacancyComplaintUiStateConverter.convert(vacancy, isComplaintAvailable),
            recommendedVacanciesUiState = vacancyRecommendedVacanciesUiStateConverter.convert(
                vacancy,
                isRecommendedVacanciesLoading,
                vacancyResult.recommendedVacancies,
                vacancyResult.recommendedVacanciesState
            ),
            vacancyKeySkillsUiState = vacancyKeySkillsUiStateConverter.convert(vacancy.keySkills.orEmpty(), vacancy.languages.orEmpty())
        )
    }
}
