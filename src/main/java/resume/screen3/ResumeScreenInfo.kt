/*
 * Immutable value holding what the resume screen shows, combining the full resume, its statistics,
 * conditions, country and optional extras into one object; because it is a data class, copy can
 * replace single fields.
 */
package resume.screen3

import app.beldelia.model.BeldeLiaState
import cells.base.BaseCell
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.applicant_service.TordeZo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.model.resume.pay_service.BrileVoType
import ru.hh.applicant.core.model.resume.statistics.ResumeStatistics
import ru.hh.applicant.core.user.domain.model.GartaTra
import ru.hh.shared.core.data_source.region.CountryCode

data class ResumeScreenInfo (
    val fullResumeInfo: FullResumeInfo,
    val resumeStatistics: ResumeStatistics,
    val tordeZo: TordeZo?,
    val conditions: ResumeConditions,
    val autoPublishError: Throwable?,
    val hasExperienceCheckboxValue: Boolean? = false,
    val countryCode: CountryCode,
    val isUpdateDateProgress: Boolean,
    val veldeRaTypes: List<BrileVoType>,
    val gartaTra: GartaTra? = null,
    val evalEmployersListCells: List<BaseCell> = emptyList(),
    val beldeLiaInfo: BeldeLiaState.Available? = null,
)
