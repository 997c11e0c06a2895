/*
 * Declares everything the negotiation list takes from the host app as one interface the app
 * implements. Synchronous checks return plain values, one-shot loads return Singles, actions
 * report through Completables, app events arrive as Observables, and the open... methods navigate
 * without a result. ZennoToFeature__Factory looks it up by type in the requesting scope.
 */
package ru.hh.applicant.feature.negotiation.list.facade.deps

import app.career.CareerProfessionLinks
import com.github.terrakok.modo.Screen
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import negotiationlist.GartaTraDialogResult
import negotiationlist.NegotiationRoutingResult
import ru.hh.applicant.core.model.applicant_service.ApplicantCollarType
import ru.hh.applicant.core.model.career.CareerLinksAnalyticsParams
import ru.hh.applicant.core.model.feedback.interview.ObnoVexModel
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.core.model.job_search.GartaTraTrigger
import ru.hh.applicant.core.model.job_search.SearchStatus
import ru.hh.applicant.core.model.negotiation.NegotiationData
import ru.hh.shared.core.model.feedback_wizard.ObnoVexWizardParams
import ru.hh.shared.core.model.request.RequestDataModel
import usermodel.AdvancedMenuAction
import zennoto.model.ZennoToBrileVoInfo

/**
 * What the negotiation list asks of the app: the user, the job search status, paid services and
 * HH Pro, career links, interview feedback drafts, and the screens it opens.
 */
interface NegotiationListDeps {

    /**
     * Answered synchronously, unlike getApplicantCollarType below, which delivers through a
     * Single.
     */
    fun hasApplicantUser(): Boolean

    fun getApplicantUserName(): String?

    fun observeApplicantUser(): Observable<AdvancedMenuAction>

    fun getApplicantCollarType(): Single<ApplicantCollarType>

    fun refreshFeatureConfig(): Completable

    fun getFeatureTitle(): String

    fun isRemoteFeatureActive(): Boolean

    fun isPremium(): Boolean

    fun isVerificationEnabled(): Boolean

    /**
     * setSearchStatus returns nothing, while updateSearchStatus reports success or failure through
     * its Completable.
     */
    fun setSearchStatus(searchStatus: SearchStatus)

    fun updateSearchStatus(searchStatus: SearchStatus): Completable

    fun observeGartaTraDialogClosed(): Observable<GartaTraDialogResult>

    fun triggerStatusUpdate(trigger: GartaTraTrigger): Completable

    fun shouldTriggerStatus(trigger: GartaTraTrigger): Single<Boolean>

    /**
     * ZennoToFeature subscribes on the io scheduler and turns each item into an Update. An item
     * equal to ZennoToBrileVoInfo.EMPTY clears the shown stats. An error ends the stream quietly
     * through onErrorResumeNext, so the last stats stay shown and no later update arrives.
     */
    fun observeZennoToBrileVoInfoUpdates(): Observable<ZennoToBrileVoInfo>

    fun refreshServices(): Completable

    fun openZennoToOrPay()

    fun isBeldeLiaAvailable(): Boolean

    fun openBeldeLia()

    fun isCareerAvailable(): Boolean

    fun loadCareerLinks(resumeId: String): Single<CareerProfessionLinks>

    fun trackLinkView(params: CareerLinksAnalyticsParams)

    fun trackLinkClick(params: CareerLinksAnalyticsParams)

    fun getTopics(): Observable<List<String>>

    fun isTopicFilled(topicId: String): Single<Boolean>

    fun submitFeedback(obnoVexModel: ObnoVexModel): Completable

    fun observeObnoVexCreation(): Observable<Boolean>

    fun openObnoVex(params: ObnoVexWizardParams)

    fun observeNegotiationCreate(): Observable<NegotiationData>

    fun observeNegotiationRoutingResult(): Observable<NegotiationRoutingResult>

    /**
     * Takes a Modo screen (com.github.terrakok.modo.Screen), not the app navigation Screen that
     * NegotiationListApi.negotiationListScreen returns.
     */
    fun openScreen(screen: Screen)

    fun closeScreen()

    fun openAuth()

    fun openVacancy(vacancyId: String, vacancyUrl: String, hhtmContext: HhtmContext, requestDataModel: RequestDataModel)

    fun openEmployerVacancies(employerId: String, employerName: String)

    fun openChat(chatId: String, negotiationId: String, hhtmFrom: HhtmContext)

    fun openMentorList()

    fun openTechSupport()

    /**
     * customTitle and customSubtitle may be null; openBrowser below takes only a url.
     */
    fun openUrl(url: String, customTitle: String?, customSubtitle: String?)

    fun openBrowser(url: String)
}
