/*
 * Holds two sources for the event list screen: the activity state of UserActivityFeature, which a
 * wish reloads, and the event list kept in a subject. observeState pairs the latest value of each
 * once both have emitted, and load refreshes both.
 */
package ru.hh.applicant.feature.user_activity.domain

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import model.UserActivityEvent
import resource.Resource
import ru.hh.applicant.feature.user_activity.data.network.UserActivityNetworkApi
import ru.hh.applicant.feature.user_activity.domain.model.UserActivityEventListState
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * Joins the applicant's activity with the list of the actions that raise it. [load] reloads both;
 * a load started while another runs replaces it.
 */
@InjectConstructor
class UserActivityEventListAggregator(
    private val feature: UserActivityFeature,
    private val api: UserActivityNetworkApi,
    private val schedulers: SchedulersProvider,
) {

    /**
     * Starts as Empty so observeState can emit before any load completes.
     */
    private val events = BehaviorSubject.createDefault<Resource<List<UserActivityEvent>>>(Resource.Empty)
    private var loading: Disposable? = null

    fun observeState(): Observable<UserActivityEventListState> =
        Observable.combineLatest(feature.wrap(), events) { state, events -> UserActivityEventListState(state, events) }

    fun observeNews(): Observable<Unit> = feature.newsObservable().map { }

    fun load() {
        // The feature reloads the activity itself, and its new state reaches observers through
        // feature.wrap().
        feature.accept(UserActivityFeature.Wish.Reload(null, null))
        loading?.dispose()
        // Loading keeps whatever data the current resource holds, so the last list stays available
        // during a reload.
        events.onNext(Resource.Loading(events.value?.data))
        // Items without a title are dropped and a missing percent becomes 0, so {title=A,
        // percent=null} yields A at 0. The call runs on io and delivers on the main thread.
        loading = api.getUserActivityEvents()
            .map { response ->
                response.items.mapNotNull { item ->
                    item.title?.let { title -> UserActivityEvent(title = title, percent = item.percent ?: 0) }
                }
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .subscribe(
                { list -> events.onNext(Resource.Success(list)) },
                { error -> events.onNext(Resource.Failure(error)) },
            )
    }
}
