package publishsources

import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel

/**
 * Hides a vacancy suitable for the published resume from the applicant's searches.
 */
interface ResumePublishHiddenSource {

    fun hide(vacancy: SmallVacancy, hhtmLabel: HhtmLabel)
}
