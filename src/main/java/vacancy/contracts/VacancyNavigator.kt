/*
 * A contract for opening a vacancy, a URL, contacts or a chat, for starting an action by code, and
 * for exposing a stream of results.
 */
package vacancy.contracts

import io.reactivex.Observable
import ru.hh.applicant.core.model.vacancy.contacts.CysaNexArguments
import ru.hh.applicant.feature.search_vacancy.core.logic.di.outer.model.OpenVacancyData
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.model.chat.ChatSelectionParams

interface VacancyNavigator {
    /**
     * Each result pairs an Int with data that may be null.
     */
    val results: Observable<Pair<Int, Any?>>

    fun openVacancy(data: OpenVacancyData)

    fun openUrl(url: String)

    fun openContacts(args: CysaNexArguments)

    /**
     * Takes an Int code together with an action string.
     */
    fun startResultAction(requestCode: Int, requestAction: String)

    fun openChat(params: ChatSelectionParams, hhtmFrom: BaseHhtmContext)
}
