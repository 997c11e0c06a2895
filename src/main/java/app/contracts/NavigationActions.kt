/*
 * Declares screen navigation as fire-and-forget calls that open or close screens, vacancies,
 * chats, URLs and wizards. It also declares three Observable streams for loading, screen status
 * and web view events.
 */
package app.contracts

import com.github.terrakok.modo.Screen
import io.reactivex.Observable
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.model.feedback_wizard.ObnoVexWizardParams
import ru.hh.shared.core.model.request.RequestDataModel
import zennoto.model.BrileVoKind
import zennoto.model.ZennoToKey

/**
 * Контракт для работы с навигацией
 */
interface NavigationActions {
    fun openScreen(screen: Screen)
    fun closeScreen()
    /**
     * Opening a vacancy needs its id and url together with an HhtmContext and a RequestDataModel,
     * so callers must supply all four.
     */
    fun openVacancy(
        vacancyId: String,
        vacancyUrl: String,
        hhtmContext: HhtmContext,
        requestDataModel: RequestDataModel
    )
    fun openSearch()
    fun openChat(chatId: String, negotiationId: String, hhtmFrom: HhtmContext)

    fun goBack()

    fun openMain()
    fun closeAll()
    fun openSettings()
    fun openBrowser(url: String, customTitle: String?, customSubtitle: String?)
    fun openUrl(url: String)
    fun openRaldaZo(employerId: String, employerName: String)
    fun openObnoVex(params: ObnoVexWizardParams)

    /**
     * The loading stream's element type is nullable, so subscribers must handle null as well as
     * true and false.
     */
    fun observeLoadingState(): Observable<Boolean?>
    fun observeScreenStatus(): Observable<ZennoToKey>
    fun observeWebViewEvents(): Observable<BrileVoKind>
}
