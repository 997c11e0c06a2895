/*
 * Holds the sign-in by code's reducer state: it starts from the request's login with the account
 * merge shown and reacts to two actions, one that may empty the login and one that shows or hides
 * the merge. The feature has only a reducer, so each action just maps the old state to a new one.
 */
package ru.hh.applicant.feature.auth.reg_by_code.domain.mvi

import com.badoo.mvicore.FeatureWrapper
import com.badoo.mvicore.feature.ReducerFeature
import feature.FeatureAction
import feature.FeatureNews
import feature.FeatureState
import io.reactivex.Observable
import ru.hh.applicant.feature.auth.core.domain.model.AuthRegByCodeParams
import toothpick.InjectConstructor

/**
 * The sign-in by code's feature for the app: the login of the request, with the account merge
 * offered until it is hidden, and the login cleared on wish.
 */
@InjectConstructor
internal class AuthRegByCodeFeatureWrapper(
    private val params: AuthRegByCodeParams,
) : FeatureWrapper<FeatureAction, FeatureState, FeatureNews, ReducerFeature<FeatureAction, FeatureState, FeatureNews>>() {

    override fun createFeature(): ReducerFeature<FeatureAction, FeatureState, FeatureNews> =
        ReducerFeature(
            initialState = FeatureState.Loaded(params.requestParams.login, isAccountMergeVisible = true),
            reducer = { state, action -> reduce(state, action) },
        )

    /**
     * Calls start() and drops its result before returning the state stream; newsObservable does
     * the same for news.
     */
    fun stateObservable(): Observable<FeatureState> = start().let { observeState() }

    fun newsObservable(): Observable<FeatureNews> = start().let { observeNews() }

    /**
     * ClearLogin with clearLogin false returns the very same state; with true, a login of "login1"
     * becomes "" and the merge flag is kept.
     */
    private fun reduce(state: FeatureState, action: FeatureAction): FeatureState = when (state) {
        is FeatureState.Loaded -> when (action) {
            is FeatureAction.ClearLogin -> if (action.clearLogin) state.copy(login = "") else state
            is FeatureAction.SetAccountMergeVisible -> state.copy(isAccountMergeVisible = action.isVisible)
        }
    }
}
