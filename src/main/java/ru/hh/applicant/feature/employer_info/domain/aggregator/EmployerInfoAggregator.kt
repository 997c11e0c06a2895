package ru.hh.applicant.feature.employer_info.domain.aggregator

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import deps.ComplaintDeps
import employerinfo.EmployerInfoState
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function3
import ru.hh.applicant.core.feedback.employer.leave.feature.LeaveEmployerFeedbackFeature
import ru.hh.applicant.core.feedback.employer.reviews.feature.RaldaZoFeature
import ru.hh.applicant.feature.employer_info.domain.feature.EmployerInfoFeature
import ru.hh.applicant.feature.employer_info.domain.publishers.EmployerInfoMenuDialogActionPublisher
import ru.hh.applicant.feature.employer_info.domain.publishers.VerifiedDialogActionPublisher
import ru.hh.applicant.feature.employer_info.facade.model.EmployerInfoScopeParams
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.employers_badges.EmployerBadgeCardType
import ru.hh.shared.core.ui.employers_badges.alrorix.badge_bottom_sheet.EmployerBadgeDialogActionPublisher

/**
 * The employer page in one place: the page's feature ([EmployerInfoFeature], which loads the employer [params] names
 * at once), the employer's reviews and the offer to rate it (loaded with it). The action chosen in the page's menu, the
 * verification sheet's close and a complaint sent about the employer reach the feature; the complaint the feature asks
 * for opens through [complaintDeps].
 */
class EmployerInfoAggregator(
    private val params: EmployerInfoScopeParams,
    private val schedulersProvider: SchedulersProvider,
    private val complaintDeps: ComplaintDeps,
    private val employerInfoFeature: EmployerInfoFeature,
    private val leaveEmployerFeedbackFeature: LeaveEmployerFeedbackFeature,
    private val raldaZoFeature: RaldaZoFeature,
    private val badgeDialogActionPublisher: EmployerBadgeDialogActionPublisher,
    private val verifiedDialogActionPublisher: VerifiedDialogActionPublisher,
    private val menuDialogActionPublisher: EmployerInfoMenuDialogActionPublisher,
) : Disposable {

    /** The page's whole state. */
    data class State(
        val employerInfo: EmployerInfoState,
        val reviews: RaldaZoFeature.RaldaZoState,
        val leaveFeedback: LeaveEmployerFeedbackFeature.LeaveFeedbackState,
    )

    private val disposables = CompositeDisposable()

    init {
        employerInfoFeature.accept(EmployerInfoFeature.Wish.Load(params.employerId, params.actualVacanciesCount))
        raldaZoFeature.accept(RaldaZoFeature.Wish.Load(params.employerId))
        leaveEmployerFeedbackFeature.accept(LeaveEmployerFeedbackFeature.Wish.Load(params.employerId))
        disposables.addAll(
            menuDialogActionPublisher.asObservable()
                .observeOn(schedulersProvider.mainScheduler())
                .subscribe { employerInfoFeature.accept(EmployerInfoFeature.Wish.SelectAction(it)) },
            verifiedDialogActionPublisher.asObservable()
                .subscribe { employerInfoFeature.accept(EmployerInfoFeature.Wish.HideVerified) },
            // The app's complaints feature may have no API: then no complaint sent is heard of.
            Observable.defer { complaintDeps.observeComplaintSent(params.employerId) }
                .subscribe({ employerInfoFeature.accept(EmployerInfoFeature.Wish.ComplaintSent) }, {}),
            employerInfoFeature.newsObservable()
                .ofType(EmployerInfoFeature.News.Complain::class.java)
                .observeOn(schedulersProvider.mainScheduler())
                .subscribe { complain(it.employerId) },
        )
    }

    val state: State
        get() = state(employerInfoFeature.state, raldaZoFeature.state, leaveEmployerFeedbackFeature.state)

    fun observeState(): Observable<State> = Observable.combineLatest(
        employerInfoFeature.wrap(),
        raldaZoFeature.wrap(),
        leaveEmployerFeedbackFeature.wrap(),
        Function3(::state),
    )

    fun observeNews(): Observable<EmployerInfoFeature.News> = employerInfoFeature.newsObservable()

    /** The badge cards' actions: the card asked about. */
    fun observeBadgeActions(): Observable<EmployerBadgeCardType> = badgeDialogActionPublisher.observe()

    fun accept(wish: EmployerInfoFeature.Wish) = employerInfoFeature.accept(wish)

    /** The applicant answered the free reviews widget's offer of more reviews. */
    fun answerMoreReviews() = raldaZoFeature.accept(RaldaZoFeature.Wish.AnswerMoreReview)

    private fun state(
        employerInfo: EmployerInfoState,
        reviews: RaldaZoFeature.RaldaZoState,
        leaveFeedback: LeaveEmployerFeedbackFeature.LeaveFeedbackState,
    ) = State(employerInfo = employerInfo, reviews = reviews, leaveFeedback = leaveFeedback)

    /** Opens the complaint about [employerId]; where the app can't open one, the page tells that the action failed. */
    private fun complain(employerId: String) {
        Completable.fromAction { complaintDeps.complain(employerId) }
            .subscribe({}, { employerInfoFeature.accept(EmployerInfoFeature.Wish.ActionFailed(it)) })
            .let(disposables::add)
    }

    override fun dispose() {
        disposables.dispose()
        employerInfoFeature.dispose()
    }

    override fun isDisposed(): Boolean = disposables.isDisposed
}
