package publishsources

import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.model.chat.ChatSelectionParams
import ru.hh.shared.core.model.vacancy.Employer
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickData

/**
 * Where the dialog after a resume's publication leads: the vacancies suitable for the resume, its
 * visibility settings, the resume itself; a suitable vacancy, its employer's vacancies and its
 * chats; closing the dialog.
 */
interface ResumePublishSuccessRouter {

    fun openDorvaDex(resumeId: String, hhtmLabel: HhtmLabel)

    fun openChangeVisibility(resume: FullResumeInfo)

    fun openResume(resumeId: String)

    fun openVacancy(data: VacancyCardClickData, hhtmLabel: HhtmLabel)

    fun openEmployerVacancies(vacancyId: String, employer: Employer, hhtmLabel: HhtmLabel, advContext: String?)

    fun openChatSelection(params: ChatSelectionParams, hhtmContext: HhtmContext)

    fun close()
}
