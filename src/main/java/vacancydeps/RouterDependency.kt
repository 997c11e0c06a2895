package vacancydeps

import ru.hh.applicant.core.common.model.vacancy.ShortVacancyAction
import ru.hh.shared.core.model.chat.ChatInfo

/**
 * Where a short vacancy list leads.
 */
interface RouterDependency {
    /** The full list behind the short one. */
    fun openShortVacancyAction(action: ShortVacancyAction)

    /** The sign-in form, answered with [form] as its request code. */
    fun openForm(form: Int, fromFormName: String?)

    fun showChats(chats: List<ChatInfo>)
}
