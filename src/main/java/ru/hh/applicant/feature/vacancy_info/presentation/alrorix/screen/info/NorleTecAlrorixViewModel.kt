package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.info

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import resource.Resource
import ru.hh.applicant.core.model.vacancy.FullVacancy
import ru.hh.applicant.core.model.vacancy.VacancyParams
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.NorleTecDataInteractor
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.VacancyErrorConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state.VacancyHeaderUiStateConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state.VacancyKeySkillsUiStateConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state.VacancyStatisticsUiStateConverter
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.vacancy.view.mapper.VacancyDriverLicenseMapper
import ru.hh.shared.core.vacancy.alrorix.cell.header_description.VacancyHeaderDescriptionModel
import ru.hh.shared.core.vacancy.alrorix.cell.drive_license.VacancyDriveLicenseModel
import ru.hh.shared.core.vacancy.alrorix.cell.key_skills.VacancyKeySkillsModel
import ru.hh.shared.core.vacancy.alrorix.cell.statistics.VacancyStatisticsModel
import ru.hh.shared.core.vacancy.alrorix.response_bar.VacancyResponseBarUiState
import toothpick.InjectConstructor
import vacancy.navigation.VacancyNavigationBarUiState
import vacancy.screen.VacancyUiState

/**
 * The vacancy screen: loads the vacancy that [params] names when the screen is first shown (counting the opening as
 * a view), and again on retry; the screen draws the loaded vacancy (its name in the bar, its header with the salary
 * and work conditions, its responses and viewers now, the driving licences it asks for, its key skills and languages), its skeleton while loading, or the error. Sharing the vacancy
 * sends its address to [shareRequests].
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
) : MviViewModel<Unit, VacancyUiState, Resource<FullVacancy>, Unit>() {

    private val vacancy = BehaviorSubject.createDefault<Resource<FullVacancy>>(Resource.Loading())

    private val shareSubject = PublishSubject.create<String>()

    /** The address of the vacancy to share, each time the user asks to share it. */
    val shareRequests: Observable<String> = shareSubject.hide()

    override val schedulers: SchedulersProvider get() = schedulersProvider

    override val featureStateObservable: Observable<Resource<FullVacancy>> = vacancy.hide()

    override val featureNewsObservable: Observable<Unit> = Observable.never()

    override val uiStateConverter: (Resource<FullVacancy>) -> VacancyUiState = ::toUiState

    /** What the screen draws before the first state reaches it: the last one drawn, or the present load's. */
    val initialUiState: VacancyUiState get() = currentUiState ?: toUiState(vacancy.value ?: Resource.Loading())

    override fun processNews(news: Unit) = Unit

    override fun onFirstAttach() {
        super.onFirstAttach()
        load(incrementViewCounter = true)
    }

    fun onReloadClick() = load(incrementViewCounter = false)

    private fun onShareClick(vacancy: FullVacancy) = shareSubject.onNext(vacancy.alternateUrl)

    private fun load(incrementViewCounter: Boolean) {
        vacancy.onNext(Resource.Loading())
        norleTecDataInteractor.getFullVacancy(params.vacancyId, params.hhtmLabel, incrementViewCounter)
            .subscribeOn(schedulersProvider.backgroundScheduler())
            .subscribe(
                { vacancy.onNext(Resource.Success(it)) },
                { vacancy.onNext(Resource.Failure(it)) },
            )
            .disposeOnCleared()
    }

    private fun toUiState(state: Resource<FullVacancy>): VacancyUiState = when (state) {
        is Resource.Success -> VacancyUiState.ContentUiState(
            navigationBarState = navigationBar(state.value.smallVacancy.name),
            cells = listOfNotNull(
                VacancyHeaderDescriptionModel(headerUiStateConverter.convert(state.value)) { onShareClick(state.value) },
                statisticsUiStateConverter.convert(state.value)?.let(::VacancyStatisticsModel),
                driverLicenseMapper.toAlrorixUiState(state.value.driverLicenseTypes)?.let(::VacancyDriveLicenseModel),
                keySkillsUiStateConverter.convert(state.value.keySkills.orEmpty(), state.value.languages.orEmpty())
                    ?.let(::VacancyKeySkillsModel),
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
