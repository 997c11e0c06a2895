package vacancydeps

import ru.hh.applicant.core.common.model.vacancy.ShortVacancyAction
import ru.hh.applicant.feature.search_vacancy.core.logic.di.outer.model.OpenVacancyData
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.model.chat.ChatInfo
import ru.hh.shared.core.model.chat.ChatSelectionParams

/**
 * Where the short vacancy list leads: the whole list behind an action, sign-in, chats and a
 * vacancy.
 */
interface RouterDependency {
    fun openShortVacancyAction(action: ShortVacancyAction)

    fun openForm(form: Int, fromFormName: String?)

    fun showChats(chats: List<ChatInfo>)

    fun openVacancy(shortVacancyActionPromise: ShortVacancyAction, openVacancyData: OpenVacancyData)

    fun openChatSelection(action: ShortVacancyAction, params: ChatSelectionParams, hhtmContext: BaseHhtmContext)
}
