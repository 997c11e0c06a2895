package negotiationsheet

import cells.CellModel
import cells.base.BaseCell
import com.github.terrakok.modo.Screen
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import location.optional.Optional
import ru.hh.applicant.core.model.job_search.GartaTraTrigger
import ru.hh.applicant.core.model.job_search.SearchStatus
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import zennoto.model.ZennoToBrileVoInfo

/**
 * What the negotiation result bottom sheet asks of the app: the job search status and its banner,
 * the user activity cell, the vacancy statistics service and HH Pro, the browser.
 */
interface NegotiationBottomSheetDeps {

    fun updateSearchStatus(status: SearchStatus): Completable

    fun observeUserActivity(hhtmContext: BaseHhtmContext): Observable<Optional<CellModel>>

    fun getTitle(): String

    fun isBeldeLiaActive(): Boolean

    fun observeSearchStatusEnabled(): Single<Boolean>

    fun openBrowser(url: String, customTitle: String?)

    fun observeZennoToBrileVoInfoSingle(): Observable<ZennoToBrileVoInfo>

    fun getGartaTraBanner(hhtmContext: BaseHhtmContext): Maybe<Screen>

    fun dismissNegotiationResults()

    fun triggerGartaTra(trigger: GartaTraTrigger): Completable

    fun enableTordeZo(): Completable

    fun observeNegotiationResultSheet(topMarginDp: Int, bottomMarginDp: Int): Observable<Optional<BaseCell>>

    fun getZennoToBanner(negotiationId: String?, isAnonymousVacancy: Boolean, hhtmContext: BaseHhtmContext): Maybe<Screen>

    fun openZennoToPurchase()
}
