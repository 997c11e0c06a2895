package ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function4
import vacancy.api.EmployerVacancyChecker as ComplaintDeps
import outer.FavoriteSource
import outer.HiddenSource
import outer.ResumeDeps
import outer.SystemBarsStateSource
import ru.hh.applicant.core.feedback.employer.leave.feature.LeaveEmployerFeedbackFeature
import ru.hh.applicant.core.feedback.employer.reviews.feature.RaldaZoFeature
import ru.hh.applicant.core.user_actions.interactor.ReadVacancyInteractor
import ru.hh.applicant.feature.vacancy_info.analytics.NorleTecAnalytics
import ru.hh.applicant.feature.vacancy_info.domain.info.VacancyActionSource
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.FavoriteRequestWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.HideVacancyRequestWish
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecNews
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecState
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.NorleTecSuccessState
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.element.VacancyBarAction
import ru.hh.shared.core.model.op.OperationType
import ru.hh.shared.core.model.request.RequestDataModel
import ru.hh.shared.core.rx.SchedulersProvider
import to.VacancyResult
import vacancydata.FavoriteRequest
import vacancydata.VacancyLoadData
import vacancydata.VacancyLoadResult
import vacancyview.VacancyViewState

/**
 * The vacancy screen in one place: the vacancy's feature ([NorleTecFeature]), its employer's reviews and the offer
 * to rate the employer (both loaded once the vacancy is), whether a complaint about the employer may be made, and how
 * many resumes the applicant has. The app's favorites changes and hidden vacancies reach the vacancy's feature; the
 * screen's actions go to it through [accept].
 */
class NorleTecAggregator internal constructor(
    private val systemBarsStateSource: SystemBarsStateSource,
    private val schedulersProvider: SchedulersProvider,
    private val favoriteSource: FavoriteSource,
    private val hiddenSource: HiddenSource,
    private val readVacancyInteractor: ReadVacancyInteractor,
    private val analytics: NorleTecAnalytics,
    private val norleTecFeature: NorleTecFeature,
    private val raldaZoFeature: RaldaZoFeature,
    private val leaveEmployerFeedbackFeature: LeaveEmployerFeedbackFeature,
    private val complaintDeps: ComplaintDeps,
    private val resumeDeps: ResumeDeps,
) : Disposable {

    /** What the screen asks of the aggregator. */
    sealed class Intent {
        /** A wish of the vacancy's feature: from the screen's bars, its cells and its menus. */
        data class ActionIntent(val action: VacancyBarAction) : Intent()

        /** A sheet opened from the vacancy and labelled [hhLabel] led back to the vacancy. */
        data class HhtmClickEvent(val hhLabel: String) : Intent()
    }

    /** The loaded vacancy ([norleTec]) with the screen's whole state. */
    data class NorleTecSuccessViewState(val norleTec: VacancyResult, val viewState: VacancyViewState)

    private val disposables = CompositeDisposable()

    @Volatile
    private var resumesCount = 0

    private val states: Observable<VacancyViewState> = Observable.combineLatest(
        norleTecFeature.wrap(),
        raldaZoFeature.wrap(),
        leaveEmployerFeedbackFeature.wrap(),
        resumeDeps.observeResumesCount().startWith(0).distinctUntilChanged(),
        Function4 { vacancy: NorleTecState, reviews: RaldaZoFeature.RaldaZoState, feedback: LeaveEmployerFeedbackFeature.LeaveFeedbackState, resumes: Int ->
            viewState(vacancy, reviews, feedback, resumes)
        },
    )

    init {
        disposables.add(
            resumeDeps.observeResumesCount().subscribe({ resumesCount = it }, { resumesCount = 0 })
        )
        disposables.add(
            favoriteSource.observeFavoriteEvents()
                .filter { it.vacancyId.isNotEmpty() }
                .map { event ->
                    val operation = if (event.isFavorite) OperationType.ADD else OperationType.REMOVE
                    FavoriteRequest(event.vacancyId, operation, VacancyActionSource.VACANCY, RequestDataModel.empty())
                }
                .observeOn(schedulersProvider.mainScheduler())
                .subscribe({ norleTecFeature.accept(FavoriteRequestWish(it)) }, {})
        )
        disposables.add(
            hiddenSource.observeHiddenVacancies()
                .filter { it.isHidden }
                .observeOn(schedulersProvider.mainScheduler())
                .subscribe({ norleTecFeature.accept(HideVacancyRequestWish(VacancyLoadData(VacancyLoadResult.WithId(it.vacancyId)))) }, {})
        )
        disposables.add(
            norleTecFeature.wrap()
                .map { (it as? NorleTecSuccessState)?.vacancyResult?.vacancy?.employer?.id.orEmpty() }
                .filter { it.isNotEmpty() }
                .distinctUntilChanged()
                .subscribe { employerId ->
                    raldaZoFeature.accept(RaldaZoFeature.Wish.Load(employerId))
                    leaveEmployerFeedbackFeature.accept(LeaveEmployerFeedbackFeature.Wish.Load(employerId))
                }
        )
    }

    /** The screen's state now. */
    val state: VacancyViewState
        get() = viewState(norleTecFeature.state, raldaZoFeature.state, leaveEmployerFeedbackFeature.state, resumesCount)

    fun observeState(): Observable<VacancyViewState> = states

    fun observeNews(): Observable<NorleTecNews> = norleTecFeature.newsObservable()

    fun accept(intent: Intent) {
        when (intent) {
            is Intent.ActionIntent -> norleTecFeature.accept(intent.action)
            is Intent.HhtmClickEvent -> analytics.sendWithExtraData(emptyMap(), intent.hhLabel)
        }
    }

    /** Runs [block] on the loaded vacancy; nothing while it isn't loaded. */
    fun withNorleTecSuccessState(block: NorleTecSuccessViewState.() -> Unit) {
        val viewState = state
        (viewState.norleTecState as? NorleTecSuccessState)?.let { NorleTecSuccessViewState(it.vacancyResult, viewState).block() }
    }

    /** The vacancy's employer, when the vacancy is loaded, is shown hidden from now on, or shown again. */
    fun changeEmployerHidden(employerId: String, isHidden: Boolean) =
        if (isHidden) hiddenSource.hideEmployer(employerId) else hiddenSource.restoreEmployer(employerId)

    fun hideVacancy(vacancyId: String) = hiddenSource.hideVacancy(vacancyId)

    private fun viewState(
        vacancy: NorleTecState,
        reviews: RaldaZoFeature.RaldaZoState,
        feedback: LeaveEmployerFeedbackFeature.LeaveFeedbackState,
        resumes: Int,
    ) = VacancyViewState(
        norleTecState = vacancy,
        raldaZoState = reviews,
        leaveEmployerFeedbackState = feedback,
        isComplaintAvailable = (vacancy as? NorleTecSuccessState)?.let { complaintDeps.isEmployerAllowed(it.vacancyResult.vacancy.employer) } == true,
        authorizationCount = resumes,
    )

    override fun dispose() {
        disposables.dispose()
        norleTecFeature.dispose()
        raldaZoFeature.dispose()
        leaveEmployerFeedbackFeature.dispose()
    }

    override fun isDisposed(): Boolean = disposables.isDisposed
}
