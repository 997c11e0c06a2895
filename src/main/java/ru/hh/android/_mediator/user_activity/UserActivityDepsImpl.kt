package ru.hh.android._mediator.user_activity

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import ru.hh.android.R
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.applicant.core.model.job_search.SearchStatus
import ru.hh.applicant.feature.user_activity.facade.UserActivityDependencies
import ru.hh.applicant.feature.user_activity.facade.UserActivityFacade
import ru.hh.shared.core.ui.bottomsheet.facade.BottomSheetFacade
import ru.hh.shared.core.ui.bottomsheet.presentation.BottomSheetParams
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import strings.ErrorMessageStrings
import toothpick.InjectConstructor
import usermodel.AuthorizedUser

/**
 * Connects the user activity card to the app: its texts come from the app's resources, and a
 * tap on the card opens the activity's events and reloads the user, then asks the card to load the activity again.
 */
@InjectConstructor
class UserActivityDepsImpl(
    private val userInteractor: UserInteractor,
    private val resourceSource: ResourceSource,
) : UserActivityDependencies {

    private val isLoading = BehaviorSubject.createDefault(false)
    private val refreshRequests = PublishSubject.create<Unit>()

    override fun observeTitle(): Observable<String> =
        Observable.just(resourceSource.getString(ErrorMessageStrings.userActivityTitle))

    override fun observeSubtitle(): Observable<String> =
        Observable.just(resourceSource.getString(ErrorMessageStrings.userActivityDescription))

    override fun observeButtonText(): Observable<String> =
        Observable.just(resourceSource.getString(R.string.user_activity_retry))

    /**
     * The card's tap: the actions that raise the activity open over the screen (their list loads the server's events),
     * and the user and the card load again. A failed reload also asks for a refresh, so the card shows its own error.
     */
    override fun retry() {
        BottomSheetFacade().api().show(BottomSheetParams(UserActivityFacade().api.createEventListScreen()))
        isLoading.onNext(true)
        userInteractor.refreshUser()
            .doFinally { isLoading.onNext(false) }
            .subscribe({ refreshRequests.onNext(Unit) }, { refreshRequests.onNext(Unit) })
    }

    override fun observeIsLoading(): Observable<Boolean> = isLoading.distinctUntilChanged()

    /**
     * The app's user carries no job search status: a signed-in user and a guest both give
     * NOT_SPECIFIED, once for each change of user.
     */
    override fun observeSearchStatus(): Observable<SearchStatus> = userInteractor.observeUser()
        .map { (it as? AuthorizedUser)?.value().orEmpty() }
        .distinctUntilChanged()
        .map { SearchStatus.NOT_SPECIFIED }

    /**
     * A retry, and every change of user after the first one.
     */
    override fun observeRefreshRequests(): Observable<Unit> = Observable.merge(
        refreshRequests,
        userInteractor.observeUser().skip(1).map { },
    )
}
