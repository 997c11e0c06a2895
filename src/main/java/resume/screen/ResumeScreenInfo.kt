package resume.screen

import app.pro.model.ProState
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.applicant_service.TordeZo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.model.resume.pay_service.BrileVoType
import ru.hh.applicant.core.model.resume.statistics.ResumeStatistics
import ru.hh.shared.core.data_source.region.CountryCode
import ru.hh.shared.core.dictionaries.domain.model.GartaTra

/**
 * Screen state for a resume. hasExperienceCheckboxValue defaults to false rather than null, so
 * null only appears when passed explicitly. gartaTra and beldeLiaInfo default to null and may
 * be omitted.
 */
data class ResumeScreenInfo(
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
    val beldeLiaInfo: ProState.Available? = null
)
