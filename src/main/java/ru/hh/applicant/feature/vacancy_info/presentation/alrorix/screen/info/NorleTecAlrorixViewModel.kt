package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.info

import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.forward
import io.reactivex.Observable
import metro.MetroSource
import ru.hh.applicant.core.model.vacancy.VacancyParams
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.AuthNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ShareVacancyNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HideEmployerNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HideVacancyNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.LoadWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecSuccessState
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.OpenOrCreateNegotiationNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.OpenWantToWorkServiceNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.RedirectToVacancyNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.RedirectToVacancyWebViewNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.TripleValueNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.WrappedValueNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.PairNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.SingleValueNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.TwoValueNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ValueNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature.NorleTecAggregator
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model.VacancyExternalUrlPublisher
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.NorleTecActionsConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.NorleTecAlrorixUiStateConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.vacancy_info_actions.NorleTecActionsScreen
import ru.hh.shared.core.ui.employers_badges.alrorix.badge_bottom_sheet.EmployerBadgeDialogActionPublisher
import ru.hh.applicant.feature.vacancy_info.analytics.NorleTecAnalytics
import ru.hh.applicant.feature.vacancy_info.analytics.RecommendedListPositionLogger
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.applicant.feature.vacancy_info.presentation.info.converter.ui.VacancyShareUrlConverter
import vacancy.screen.VacancyAction
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.model.address.Address
import ru.hh.shared.core.model.chat.ChatInfo
import ru.hh.shared.core.model.vacancy.Employer
import ru.hh.android.navigation.PaymentNavigationDispatcher
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.core.model.vacancy.contacts.CysaNexArguments
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentEmployer
import ru.hh.applicant.feature.elvivo.payment.facade.model.ServicePaymentParams
import searchnavigation.SearchNavigationScreens
import toothpick.InjectConstructor
import ru.hh.applicant.feature.negotiation.core.logic.presentation_alrorix.no_ui_fragment.NegotiationNoUiAlrorixViewModel
import vacancy.api.VacancyScreenNavigator
import vacancyview.VacancyViewState
import vacancy.screen.VacancyUiState

/**
 * The vacancy screen: its state comes from [aggregator], whose feature loads the vacancy that [params] names (counting
 * the opening as a view), and again on retry; the screen draws the loaded vacancy (its name in the bar, its header with the salary
 * and work conditions, its responses and viewers now, its employer with the rating of its reviews (loaded once the
 * vacancy is), its description, the driving licences it asks for, its key skills and languages, when it was published
 * (its showing reported), its address with the metro stations
 * near it in their lines' colours (loaded with the vacancy), and below it the employer's reviews, the offer to rate the
 * employer, the complaint and the similar vacancies), its skeleton while loading, or the error. The whole screen's
 * state (bars and cells) comes from [alrorixUiStateConverter]; the similar vacancies' cards shown are collected by
 * [recommendedListPositionLogger] and their positions sent when the screen stops. Sharing the vacancy
 * publishes its text ([shareUrlConverter]'s: its address with the app's line under it) as [VacancyAction.ShareVacancy];
 * a tap on the employer's rating is reported as the reviews card's click; its
 * video (when it has one) and a link tapped in its description open through [urlRequests].
 * The response bar responds (or opens the response's chats, or the chat before a response where the converter offers
 * it). The bar's "more" opens the vacancy's actions sheet (hide the vacancy, hide or show its employer); the feature's
 * other news (a response to send, the employer's page, the map, sign-in, the chats, the employer's contacts, the "want
 * to work" service's payment for the employer) go to the app's navigation; the bar's hide opens the same actions sheet.
 * A vacancy that redirects (to its response page on the web, or to another vacancy) closes and opens where it leads.
 */
@InjectConstructor
class NorleTecAlrorixViewModel(
    private val schedulersProvider: SchedulersProvider,
    private val params: VacancyParams,
    private val aggregator: NorleTecAggregator,
    private val alrorixUiStateConverter: NorleTecAlrorixUiStateConverter,
    private val employerBadgeAction: EmployerBadgeDialogActionPublisher,
    private val urlPublisher: VacancyExternalUrlPublisher,
    private val analytics: NorleTecAnalytics,
    private val metroSource: MetroSource,
    private val actionsConverter: NorleTecActionsConverter,
    private val navigation: StackNavContainer,
    private val navigator: VacancyScreenNavigator,
    private val responseFlow: NegotiationNoUiAlrorixViewModel,
    private val shareUrlConverter: VacancyShareUrlConverter,
    private val recommendedListPositionLogger: RecommendedListPositionLogger,
    private val rootNavigation: RootNavigationDispatcher,
    private val paymentNavigation: PaymentNavigationDispatcher,
) : MviViewModel<VacancyAction, VacancyUiState, VacancyViewState, NorleTecNews>() {

    /** The addresses the vacancy's cells ask to open outside the app: its video, a link in its description. */
    val urlRequests: Observable<String> = urlPublisher.observe()

    override val schedulers: SchedulersProvider get() = schedulersProvider

    /** The vacancy shown once the colours of its city's metro lines are loaded (when it names metro stations). */
    override val featureStateObservable: Observable<VacancyViewState> =
        aggregator.observeState()
            .distinctUntilChanged()
            .concatMap { state ->
                val loaded = (state.norleTecState as? NorleTecSuccessState)?.vacancyResult?.vacancy
                if (loaded == null || loaded.metros.isEmpty()) {
                    Observable.just(state)
                } else {
                    metroSource.loadLineColors(loaded.area.id).onErrorComplete().andThen(Observable.just(state))
                }
            }

    override val featureNewsObservable: Observable<NorleTecNews> = aggregator.observeNews()

    override val uiStateConverter: (VacancyViewState) -> VacancyUiState = ::toUiState

    /** What the screen draws before the first state reaches it: the last one drawn, or the present load's. */
    val initialUiState: VacancyUiState
        get() = currentUiState ?: toUiState(aggregator.state)

    init {
        aggregator.disposeOnCleared()
        // A card's action about the employer (the reviews the employer card's rating opens) is reported as its click.
        employerBadgeAction.observe().subscribe(analytics::logEmployerCard).disposeOnCleared()
    }

    override fun processNews(news: NorleTecNews) {
        when (news) {
            is ValueNews -> navigation.forward(
                NorleTecActionsScreen(
                    actionsConverter.buildActions(
                        isVacancyHidden = news.value.isHidden,
                        isEmployerBlackListed = news.value.employer.isBlacklisted,
                        vacancyId = news.value.id,
                    )
                )
            )
            is WrappedValueNews -> navigation.forward(
                NorleTecActionsScreen(
                    actionsConverter.buildActions(
                        isVacancyHidden = news.value.vacancy.isHidden,
                        isEmployerBlackListed = news.value.vacancy.employer.isBlacklisted,
                        vacancyId = news.value.vacancy.id,
                    )
                )
            )
            is RedirectToVacancyWebViewNews -> {
                navigator.closeScreen()
                navigator.openWebPage(news.url)
            }
            is RedirectToVacancyNews -> {
                navigator.closeScreen()
                val employer = news.vacancyResult.vacancy.employer
                navigator.openVacancyCard(
                    news.vacancyId,
                    Employer(
                        employer.id, employer.name, employer.isTrusted, employer.isBlacklisted, null, employer.badges,
                        employer.logoUrls?.original, employer.rating, employer.accreditedItEmployer, false,
                    ),
                    params.hhtmLabel,
                    params.advContext,
                )
            }
            is TripleValueNews -> {
                val loaded = (aggregator.state.norleTecState as? NorleTecSuccessState)?.vacancyResult?.vacancy
                val advContext = params.advContext ?: loaded?.smallVacancy?.advContext
                rootNavigation.navigate(SearchNavigationScreens.CysaNex(CysaNexArguments(news.first, news.second, advContext)))
            }
            is OpenWantToWorkServiceNews -> paymentNavigation.openPayment(
                ServicePaymentParams(
                    serviceId = ApplicantServiceId.TARGET_EMPLOYER,
                    preselectedEmployer = ServicePaymentEmployer(id = news.employerId, title = news.employerName),
                )
            )
            is ShareVacancyNews -> publish(VacancyAction.ShareVacancy(shareUrlConverter.createShareText(news.value)))
            is HideVacancyNews -> if (!news.data.vacancy.isHidden) {
                aggregator.hideVacancy(news.data.vacancy.id)
                    .subscribe({ navigator.closeScreen() }, { onReloadClick() })
                    .disposeOnCleared()
            }
            is HideEmployerNews -> news.data.vacancy.employer.id?.let { employerId ->
                aggregator.changeEmployerHidden(employerId, isHidden = !news.data.vacancy.employer.isBlacklisted)
                    .subscribe({ aggregator.accept(NorleTecAggregator.Intent.ActionIntent(LoadWish(true))) }, {})
                    .disposeOnCleared()
            }
            is OpenOrCreateNegotiationNews ->
                responseFlow.respond(news.data, (aggregator.state.norleTecState as? NorleTecSuccessState)?.vacancyResult?.vacancy)
            is PairNews -> navigator.openEmployerCard(news.first.toString(), news.second.toString())
            is TwoValueNews -> (news.second as? Address)?.let { navigator.openMap(news.first.toString(), it) }
            is AuthNews -> navigator.handleRequestAction(news.reason.name)
            is SingleValueNews -> (news.value as? List<*>)?.filterIsInstance<ChatInfo>()?.let(navigator::showChats)
            else -> Unit
        }
    }

    override fun onDetach() {
        super.onDetach()
        // The similar vacancies' positions shown so far go out when the screen stops.
        recommendedListPositionLogger.send()
    }

    fun onReloadClick() = aggregator.accept(NorleTecAggregator.Intent.ActionIntent(LoadWish(true)))

    private fun toUiState(state: VacancyViewState): VacancyUiState =
        alrorixUiStateConverter.toUiState(state) { vacancyId, requestId, hhtmLabel ->
            // As in the search lists, a card shown without its search's request id is not counted.
            if (!requestId.isNullOrEmpty()) recommendedListPositionLogger.logVacancyShown(vacancyId, requestId, hhtmLabel)
        }
}
