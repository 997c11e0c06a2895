/*
 * Navigation contract for a vacancy screen: it opens vacancy, employer, resume, map, web and
 * deep-link destinations, shows negotiation results and chats, closes the screen and reads the
 * selected tab, while dialog results come back as a stream.
 */
package vacancy.api

import io.reactivex.Observable
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.model.address.Address
import ru.hh.shared.core.model.chat.ChatInfo
import ru.hh.shared.core.model.vacancy.Employer
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickData

interface VacancyScreenNavigator {
    fun openWebPage(url: String)
    /**
     * The ad context may be null, as in respondToVacancy.
     */
    fun openVacancyCard(vacancyId: String, employer: Employer, hhtmLabel: HhtmLabel, advContext: String?)
    fun openEmployerCard(employerId: String, vacancyId: String?)
    fun openDeepLink(url: String)
    fun handleCardClick(clickData: VacancyCardClickData, hhtmLabel: HhtmLabel)
    fun openCompanyReviews(companyId: String, employerName: String)
    fun openEmployerVacancies(employerId: String, employerName: String)
    fun openResume(resumeId: String, hhtmLabel: HhtmLabel)
    fun openMap(vacancyName: String, address: Address)
    fun openVacancyResponseForm(vacancyId: String, hhtmLabel: HhtmLabel)
    fun openUrl(url: String)
    fun showNegotiationResult(
        fullVacancy: FullVacancy,
        hhtmLabel: HhtmLabel,
        hasNewNegotiation: Boolean
    )
    fun handleRequestAction(requestAction: String)
    /**
     * Each pair holds an Int with an untyped payload, so callers must cast the second value
     * themselves.
     */
    fun observeDialogResults(): Observable<Pair<Int, Any>>
    fun showChats(chats: List<ChatInfo>)
    fun closeScreen()
    fun getSelectedTab(): Int
}
