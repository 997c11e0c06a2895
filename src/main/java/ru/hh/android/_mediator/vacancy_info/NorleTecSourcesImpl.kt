package ru.hh.android._mediator.vacancy_info

import appconfig.AppFeatureConfig
import chat.ChatEvent
import favorite.FavoriteEvent
import io.reactivex.Completable
import io.reactivex.Observable
import outer.FavoriteSource
import outer.HiddenSource
import outer.ResumeDeps
import outer.SystemBarsStateSource
import ru.hh.android._mediator.chat.CommonChatApi
import ru.hh.applicant.core.common.model.negotiation.NegotiationCreated
import ru.hh.applicant.core.model.applicant_service.ServicePaymentResult
import ru.hh.applicant.core.model.vacancy.VacancyDataForRespond
import ru.hh.applicant.feature.complaint.facade.ComplaintFacade
import ru.hh.applicant.feature.elvivo.payment.facade.ServicePaymentFacade
import ru.hh.applicant.feature.favorite.facade.FavoriteFacade
import ru.hh.applicant.feature.hide_vacancy.facade.HideVacancyFacade
import ru.hh.applicant.feature.negotiation.core.logic.facade.NegotiationFacade
import ru.hh.applicant.feature.resume.core.storage.data.MineResumesApi
import ru.hh.shared.core.analytics.api.model.hhtm.HhtmLabel
import ru.hh.shared.core.auth.domain.interactor.AuthInteractor
import ru.hh.shared.core.auth.domain.model.AuthState
import ru.hh.shared.core.model.employer.SmallEmployer
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor
import vacancy.api.ApplicantStateProvider
import vacancy.api.EmployerVacancyChecker
import vacancy.api.FlagObservableSource
import vacancy.api.ObservableItemsSource
import vacancy.api.RespondHandler
import vacancy.api.SuggestionsSource
import vacancy.events.HiddenVacancyEvent

/**
 * What the vacancy screen follows in the rest of the app: sign-in, the favorites, the hidden vacancies and employers,
 * the chats left, the responses sent, the paid services bought, the complaints sent and the applicant's resumes.
 * The app hides no vacancy's video on its own, so no video is named hidden.
 */
@InjectConstructor
class NorleTecSourcesImpl(
    private val authInteractor: AuthInteractor,
    private val appFeatureConfig: AppFeatureConfig,
    private val commonChatApi: CommonChatApi,
    private val apiBuilder: NetworkApiBuilder,
) : FavoriteSource, HiddenSource, ResumeDeps, SystemBarsStateSource, EmployerVacancyChecker, FlagObservableSource,
    ObservableItemsSource, RespondHandler, ApplicantStateProvider, SuggestionsSource {

    private val resumesApi: MineResumesApi by lazy { apiBuilder.createApi(MineResumesApi::class) }

    override fun observeFavoriteEvents(): Observable<FavoriteEvent> = FavoriteFacade().api().observeFavoriteEvents()

    override fun setFavorite(
        vacancyId: String,
        isFavorite: Boolean,
        hhtmLabel: HhtmLabel,
        advContext: String?,
        isFromRecommendedVacancy: Boolean,
    ): Completable = FavoriteFacade().api().setFavorite(vacancyId, isFavorite, hhtmLabel, advContext, isFromRecommendedVacancy)

    override fun observeHiddenVacancies(): Observable<HiddenVacancyEvent> = HideVacancyFacade().api().observeHiddenVacancies()

    override fun hideVacancy(vacancyId: String): Completable = HideVacancyFacade().api().hideVacancy(vacancyId)

    override fun hideEmployer(employerId: String): Completable = HideVacancyFacade().api().hideEmployer(employerId)

    override fun restoreEmployer(employerId: String): Completable = HideVacancyFacade().api().restoreEmployer(employerId)

    /** The applicant's resumes on the server each time the user signs in or out; none for a guest. */
    override fun observeResumesCount(): Observable<Int> = observeAuthorized().switchMapSingle { authorized ->
        if (authorized) resumesApi.getMineResumes().map { it.found }.onErrorReturnItem(0) else io.reactivex.Single.just(0)
    }

    /** Each complaint sent about the vacancy [vacancyId]. */
    override fun observeVacancyFavorite(vacancyId: String): Observable<Boolean> =
        ComplaintFacade().api().observeComplaintSent().filter { it.first == vacancyId }.map { it.second }

    /** A signed-in applicant may complain about the vacancy of an employer the complaints feature accepts. */
    override fun isEmployerAllowed(employer: SmallEmployer): Boolean =
        authInteractor.isAuthorized() && ComplaintFacade().api().canSendComplaint(employer)

    override val flag: Boolean
        get() = authInteractor.isAuthorized()

    /** The user signing in or out from now on. */
    override fun observeFlag(): Observable<Boolean> = observeAuthorized().skip(1)

    override fun observeItems(): Observable<ChatEvent> = commonChatApi.observeShortQuitChatEvents()

    override fun handleRespondData(vacancyData: VacancyDataForRespond) {
        NegotiationFacade().api().respond(vacancyData)
    }

    override fun observeNegotiationCreated(): Observable<NegotiationCreated> =
        NegotiationFacade().api().observeNegotiationEvents().ofType(NegotiationCreated::class.java)

    override fun isPremium(): Boolean = appFeatureConfig.isPremium()

    override fun observeApplicantService(): Observable<ServicePaymentResult> = ServicePaymentFacade().api().observePaymentResults()

    override val suggestions: List<String>
        get() = emptyList()

    override fun observeSuggestions(): Observable<String> = Observable.never()

    private fun observeAuthorized(): Observable<Boolean> =
        authInteractor.observeAuthState().map { it is AuthState.Authorized }.startWith(authInteractor.isAuthorized()).distinctUntilChanged()
}
