package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.info

import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.forward
import io.reactivex.Observable
import metro.MetroSource
import io.reactivex.subjects.PublishSubject
import resource.Resource
import ru.hh.applicant.core.feedback.employer.reviews.feature.RaldaZoFeature
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.core.model.vacancy.VacancyParams
import ru.hh.applicant.feature.vacancy_info.analytics.NorleTecAnalytics
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.AuthNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ContactsOpenedNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.EmptyState
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HideEmployerNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HideVacancyNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.LoadWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecState
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecSuccessState
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.OpenOrCreateNegotiationNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.PairNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.SingleValueNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.TwoValueNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.ValueNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature.NorleTecAggregator
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.NorleTecActionsConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.VacancyNavigationBarConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.VacancyResponseBarConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.vacancy_info_actions.NorleTecActionsScreen
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell.VacancyEmployerHeaderCellConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state.VacancyAddressUiStateConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state.VacancyEmployerRatingUiConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.VacancyErrorConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state.VacancyHeaderUiStateConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state.VacancyKeySkillsUiStateConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state.VacancyStatisticsUiStateConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state.VacancyVideoUiStateConverter
import ru.hh.applicant.feature.vacancy_info.presentation.info.converter.result.VacancyDescriptionConverter
import ru.hh.applicant.feature.vacancy_info.presentation.info.converter.result.VacancyEmployerConverter
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.employers_badges.EmployerBadgeCardType
import ru.hh.shared.core.vacancy.view.mapper.VacancyDriverLicenseMapper
import ru.hh.shared.core.vacancy.view.mapper.VacancyPublishDateConverter
import ru.hh.shared.core.vacancy.alrorix.cell.address.VacancyAddressModel
import ru.hh.shared.core.vacancy.alrorix.cell.header_description.VacancyHeaderDescriptionModel
import ru.hh.shared.core.vacancy.alrorix.cell.description.VacancyDescriptionModel
import ru.hh.shared.core.vacancy.alrorix.cell.drive_license.VacancyDriveLicenseModel
import ru.hh.shared.core.vacancy.alrorix.cell.key_skills.VacancyKeySkillsModel
import ru.hh.shared.core.vacancy.alrorix.cell.publish_date.VacancyPublishDateModel
import ru.hh.shared.core.vacancy.alrorix.cell.statistics.VacancyStatisticsModel
import ru.hh.shared.core.vacancy.alrorix.cell.video.VacancyVideoModel
import ru.hh.shared.core.model.address.Address
import ru.hh.shared.core.model.chat.ChatInfo
import to.VacancyResult
import toothpick.InjectConstructor
import vacancy.api.RespondHandler
import vacancy.api.VacancyScreenNavigator
import vacancyview.VacancyViewState
import vacancy.screen.VacancyUiState

/**
 * The vacancy screen: its state comes from [aggregator], whose feature loads the vacancy that [params] names (counting
 * the opening as a view), and again on retry; the screen draws the loaded vacancy (its name in the bar, its header with the salary
 * and work conditions, its responses and viewers now, its employer with the rating of its reviews (loaded once the
 * vacancy is), its description, the driving licences it asks for, its key skills and languages, when it was published
 * (its showing reported), its address with the metro stations
 * near it in their lines' colours (loaded with the vacancy)), its skeleton while loading, or the error. Sharing the vacancy sends its address to [shareRequests]; a tap on the employer's rating is reported as the
 * reviews card's click; its video (when it has one) plays through [videoRequests], its showing and taps reported; a link tapped in its description opens through [linkRequests].
 * The response bar responds (or opens the response's chats; chat before response is the screen's UI state converter's
 * call, which waits outside the build). The bar's "more" opens the vacancy's actions sheet (hide the vacancy, hide or show its employer); the feature's
 * other news (a response to send, the employer's page, the map, sign-in, the chats) go to the app's navigation.
 */
@InjectConstructor
class NorleTecAlrorixViewModel(
    private val schedulersProvider: SchedulersProvider,
    private val params: VacancyParams,
    private val errorConverter: VacancyErrorConverter,
    private val aggregator: NorleTecAggregator,
    private val keySkillsUiStateConverter: VacancyKeySkillsUiStateConverter,
    private val headerUiStateConverter: VacancyHeaderUiStateConverter,
    private val statisticsUiStateConverter: VacancyStatisticsUiStateConverter,
    private val driverLicenseMapper: VacancyDriverLicenseMapper,
    private val employerConverter: VacancyEmployerConverter,
    private val employerRatingUiConverter: VacancyEmployerRatingUiConverter,
    private val employerHeaderCellConverter: VacancyEmployerHeaderCellConverter,
    private val analytics: NorleTecAnalytics,
    private val videoUiStateConverter: VacancyVideoUiStateConverter,
    private val addressUiStateConverter: VacancyAddressUiStateConverter,
    private val metroSource: MetroSource,
    private val descriptionConverter: VacancyDescriptionConverter,
    private val publishDateConverter: VacancyPublishDateConverter,
    private val navigationBarConverter: VacancyNavigationBarConverter,
    private val actionsConverter: NorleTecActionsConverter,
    private val navigation: StackNavContainer,
    private val navigator: VacancyScreenNavigator,
    private val respondHandler: RespondHandler,
    private val responseBarConverter: VacancyResponseBarConverter,
) : MviViewModel<Unit, VacancyUiState, Pair<Resource<FullVacancy>, RaldaZoFeature.RaldaZoState>, NorleTecNews>() {

    private val shareSubject = PublishSubject.create<String>()

    /** The address of the vacancy to share, each time the user asks to share it. */
    val shareRequests: Observable<String> = shareSubject.hide()

    private val videoSubject = PublishSubject.create<String>()

    /** The address of the vacancy's video, each time the user taps it. */
    val videoRequests: Observable<String> = videoSubject.hide()

    private val linkSubject = PublishSubject.create<String>()

    /** The address of each link the user taps in the vacancy's description. */
    val linkRequests: Observable<String> = linkSubject.hide()

    override val schedulers: SchedulersProvider get() = schedulersProvider

    /** The vacancy shown once the colours of its city's metro lines are loaded (when it names metro stations). */
    override val featureStateObservable: Observable<Pair<Resource<FullVacancy>, RaldaZoFeature.RaldaZoState>> =
        aggregator.observeState()
            .map(::toFeatureState)
            .distinctUntilChanged()
            .concatMap { state ->
                val loaded = (state.first as? Resource.Success)?.value
                if (loaded == null || loaded.metros.isEmpty()) {
                    Observable.just(state)
                } else {
                    metroSource.loadLineColors(loaded.area.id).onErrorComplete().andThen(Observable.just(state))
                }
            }

    override val featureNewsObservable: Observable<NorleTecNews> = aggregator.observeNews()

    override val uiStateConverter: (Pair<Resource<FullVacancy>, RaldaZoFeature.RaldaZoState>) -> VacancyUiState =
        { (vacancy, reviews) -> toUiState(vacancy, reviews) }

    /** What the screen draws before the first state reaches it: the last one drawn, or the present load's. */
    val initialUiState: VacancyUiState
        get() = currentUiState ?: toFeatureState(aggregator.state).let { (vacancy, reviews) -> toUiState(vacancy, reviews) }

    init {
        aggregator.disposeOnCleared()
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
            is ContactsOpenedNews -> shareSubject.onNext(news.value.alternateUrl)
            is HideVacancyNews -> if (!news.data.vacancy.isHidden) {
                aggregator.hideVacancy(news.data.vacancy.id).subscribe({ navigator.closeScreen() }, {}).disposeOnCleared()
            }
            is HideEmployerNews -> news.data.vacancy.employer.id?.let { employerId ->
                aggregator.changeEmployerHidden(employerId, isHidden = !news.data.vacancy.employer.isBlacklisted)
                    .subscribe({ aggregator.accept(NorleTecAggregator.Intent.ActionIntent(LoadWish(true))) }, {})
                    .disposeOnCleared()
            }
            is OpenOrCreateNegotiationNews -> respondHandler.handleRespondData(news.data)
            is PairNews -> navigator.openEmployerCard(news.first.toString(), news.second.toString())
            is TwoValueNews -> (news.second as? Address)?.let { navigator.openMap(news.first.toString(), it) }
            is AuthNews -> navigator.handleRequestAction(news.reason.name)
            is SingleValueNews -> (news.value as? List<*>)?.filterIsInstance<ChatInfo>()?.let(navigator::showChats)
            else -> Unit
        }
    }

    fun onReloadClick() = aggregator.accept(NorleTecAggregator.Intent.ActionIntent(LoadWish(true)))

    private fun onShareClick(vacancy: FullVacancy) = shareSubject.onNext(vacancy.alternateUrl)

    private fun onVideoClick(url: String) {
        analytics.logVideoVacancy()
        videoSubject.onNext(url)
    }

    private fun toFeatureState(state: VacancyViewState): Pair<Resource<FullVacancy>, RaldaZoFeature.RaldaZoState> =
        state.norleTecState.toResource() to state.raldaZoState

    private fun NorleTecState.toResource(): Resource<FullVacancy> = when (this) {
        is NorleTecSuccessState -> Resource.Success(vacancyResult.vacancy)
        is EmptyState -> Resource.Failure(error)
        else -> Resource.Loading()
    }

    private fun onAddressClick(isBanner: Boolean) = if (isBanner) analytics.logAddressMapBanner() else analytics.logAddressMapLink()

    private fun toUiState(state: Resource<FullVacancy>, reviews: RaldaZoFeature.RaldaZoState): VacancyUiState = when (state) {
        is Resource.Success -> VacancyUiState.ContentUiState(
            navigationBarState = navigationBarConverter.createNavigationBar(state.value),
            cells = listOfNotNull(
                VacancyHeaderDescriptionModel(headerUiStateConverter.convert(state.value)) { onShareClick(state.value) },
                statisticsUiStateConverter.convert(state.value)?.let(::VacancyStatisticsModel),
                employerHeaderCellConverter.toCellModel(
                    employerConverter.convert(state.value),
                    employerRatingUiConverter.convert(reviews),
                ) { analytics.logEmployerCard(EmployerBadgeCardType.REVIEWS) },
                state.value.videoVacancy?.let { video ->
                    videoUiStateConverter.convert(video, isVideoHidden = false, videoCoverUrl = video.videoCoverUrl)?.let {
                        VacancyVideoModel(it, onClick = { onVideoClick(video.videoVacancyUrl) }, onShown = analytics::logVideoVacancyCard)
                    }
                },
                descriptionConverter.convert(state.value)?.let { VacancyDescriptionModel(it, linkSubject::onNext) },
                driverLicenseMapper.toAlrorixUiState(state.value.driverLicenseTypes)?.let(::VacancyDriveLicenseModel),
                keySkillsUiStateConverter.convert(state.value.keySkills.orEmpty(), state.value.languages.orEmpty())
                    ?.let(::VacancyKeySkillsModel),
                VacancyPublishDateModel(
                    publishDateConverter.formatPublishDate(state.value.smallVacancy.publishedAt, null),
                    analytics::logTextAfterChipsBlock,
                ),
                addressUiStateConverter.convert(state.value)?.let { VacancyAddressModel(it, ::onAddressClick) },
            ),
            responseBarUiState = responseBarConverter.convert(VacancyResult(state.value), isChatBeforeResponseEnabled = false),
        )
        is Resource.Failure -> VacancyUiState.ErrorUiState(navigationBarConverter.createDefaultNavigationBar(), errorConverter.convert(state.exception))
        else -> VacancyUiState.LoadingUiState(navigationBarConverter.createDefaultNavigationBar())
    }
}
