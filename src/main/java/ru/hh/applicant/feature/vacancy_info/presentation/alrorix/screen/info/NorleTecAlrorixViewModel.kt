package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.info

import io.reactivex.Observable
import io.reactivex.Single
import metro.MetroSource
import io.reactivex.functions.BiFunction
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import resource.Resource
import ru.hh.applicant.core.feedback.employer.reviews.feature.RaldaZoFeature
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.core.model.vacancy.VacancyParams
import ru.hh.applicant.feature.vacancy_info.analytics.NorleTecAnalytics
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.NorleTecDataInteractor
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
import ru.hh.shared.core.vacancy.alrorix.response_bar.VacancyResponseBarUiState
import toothpick.InjectConstructor
import vacancy.navigation.VacancyNavigationBarUiState
import vacancy.screen.VacancyUiState

/**
 * The vacancy screen: loads the vacancy that [params] names when the screen is first shown (counting the opening as
 * a view), and again on retry; the screen draws the loaded vacancy (its name in the bar, its header with the salary
 * and work conditions, its responses and viewers now, its employer with the rating of its reviews (loaded once the
 * vacancy is), its description, the driving licences it asks for, its key skills and languages, when it was published
 * (its showing reported), its address with the metro stations
 * near it in their lines' colours (loaded with the vacancy)), its skeleton while loading, or the error. Sharing the vacancy sends its address to [shareRequests]; a tap on the employer's rating is reported as the
 * reviews card's click; its video (when it has one) plays through [videoRequests], its showing and taps reported; a link tapped in its description opens through [linkRequests].
 */
@InjectConstructor
class NorleTecAlrorixViewModel(
    private val schedulersProvider: SchedulersProvider,
    private val params: VacancyParams,
    private val errorConverter: VacancyErrorConverter,
    private val norleTecDataInteractor: NorleTecDataInteractor,
    private val keySkillsUiStateConverter: VacancyKeySkillsUiStateConverter,
    private val headerUiStateConverter: VacancyHeaderUiStateConverter,
    private val statisticsUiStateConverter: VacancyStatisticsUiStateConverter,
    private val driverLicenseMapper: VacancyDriverLicenseMapper,
    private val raldaZoFeature: RaldaZoFeature,
    private val employerConverter: VacancyEmployerConverter,
    private val employerRatingUiConverter: VacancyEmployerRatingUiConverter,
    private val employerHeaderCellConverter: VacancyEmployerHeaderCellConverter,
    private val analytics: NorleTecAnalytics,
    private val videoUiStateConverter: VacancyVideoUiStateConverter,
    private val addressUiStateConverter: VacancyAddressUiStateConverter,
    private val metroSource: MetroSource,
    private val descriptionConverter: VacancyDescriptionConverter,
    private val publishDateConverter: VacancyPublishDateConverter,
) : MviViewModel<Unit, VacancyUiState, Pair<Resource<FullVacancy>, RaldaZoFeature.RaldaZoState>, Unit>() {

    private val vacancy = BehaviorSubject.createDefault<Resource<FullVacancy>>(Resource.Loading())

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

    override val featureStateObservable: Observable<Pair<Resource<FullVacancy>, RaldaZoFeature.RaldaZoState>> =
        Observable.combineLatest(vacancy, Observable.wrap(raldaZoFeature), BiFunction { vacancy, reviews -> vacancy to reviews })

    override val featureNewsObservable: Observable<Unit> = Observable.never()

    override val uiStateConverter: (Pair<Resource<FullVacancy>, RaldaZoFeature.RaldaZoState>) -> VacancyUiState =
        { (vacancy, reviews) -> toUiState(vacancy, reviews) }

    /** What the screen draws before the first state reaches it: the last one drawn, or the present load's. */
    val initialUiState: VacancyUiState get() = currentUiState ?: toUiState(vacancy.value ?: Resource.Loading(), raldaZoFeature.state)

    init {
        raldaZoFeature.disposeOnCleared()
    }

    override fun processNews(news: Unit) = Unit

    override fun onFirstAttach() {
        super.onFirstAttach()
        load(incrementViewCounter = true)
    }

    fun onReloadClick() = load(incrementViewCounter = false)

    private fun onShareClick(vacancy: FullVacancy) = shareSubject.onNext(vacancy.alternateUrl)

    private fun onVideoClick(url: String) {
        analytics.logVideoVacancy()
        videoSubject.onNext(url)
    }

    private fun load(incrementViewCounter: Boolean) {
        vacancy.onNext(Resource.Loading())
        norleTecDataInteractor.getFullVacancy(params.vacancyId, params.hhtmLabel, incrementViewCounter)
            .flatMap(::withMetroLineColors)
            .subscribeOn(schedulersProvider.backgroundScheduler())
            .subscribe(
                {
                    vacancy.onNext(Resource.Success(it))
                    it.employer.id?.let { employerId -> raldaZoFeature.accept(RaldaZoFeature.Wish.Load(employerId)) }
                },
                { vacancy.onNext(Resource.Failure(it)) },
            )
            .disposeOnCleared()
    }

    /** The vacancy, once the colours of its city's metro lines are loaded (when it names metro stations). */
    private fun withMetroLineColors(vacancy: FullVacancy): Single<FullVacancy> =
        if (vacancy.metros.isEmpty()) {
            Single.just(vacancy)
        } else {
            metroSource.loadLineColors(vacancy.area.id).onErrorComplete().toSingleDefault(vacancy)
        }

    private fun onAddressClick(isBanner: Boolean) = if (isBanner) analytics.logAddressMapBanner() else analytics.logAddressMapLink()

    private fun toUiState(state: Resource<FullVacancy>, reviews: RaldaZoFeature.RaldaZoState): VacancyUiState = when (state) {
        is Resource.Success -> VacancyUiState.ContentUiState(
            navigationBarState = navigationBar(state.value.smallVacancy.name),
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
            responseBarUiState = VacancyResponseBarUiState(
                responseStatusUiState = null,
                mainButtonSpec = null,
                isMoreButtonVisible = false,
                additionalButtonSpec = null,
                mainButtonClickListener = {},
                moreButtonClickListener = {},
                additionalButtonClickListener = {},
            ),
        )
        is Resource.Failure -> VacancyUiState.ErrorUiState(navigationBar(params.vacancyName), errorConverter.convert(state.exception))
        else -> VacancyUiState.LoadingUiState(navigationBar(params.vacancyName))
    }

    /** The bar shows the vacancy's name (the one it was opened with until it loads); it offers no actions yet. */
    private fun navigationBar(title: String) = VacancyNavigationBarUiState(
        title = title.ifEmpty { null },
        rightIconsSpecs = emptyList(),
        onClick = {},
        onEllipsisClick = {},
    )
}
