/*
 * Exposes the profile feature to other modules: it reads the current state, streams state and
 * update outcomes, and sends wishes to load, reload or update the profile. Every call goes through
 * the one injected ProfileFeature. State is read from its state stream and outcomes from its news
 * stream. updateProfile pairs a wish with the next news item, so the asynchronous update becomes a
 * Single.
 */
package ru.hh.applicant.feature.profile.facade

import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import app.result.ApplicantInfoState
import app.result.UpdateResult
import io.reactivex.Observable
import io.reactivex.Single
import resource.Resource
import ru.hh.applicant.core.model.profile.ApplicantProfile
import ru.hh.applicant.feature.profile.domain.ProfileFeature
import ru.hh.applicant.feature.profile.domain.ProfileFeature.News
import ru.hh.applicant.feature.profile.domain.ProfileFeature.Wish
import ru.hh.applicant.feature.profile.presentation.ProfileScreen
import ru.hh.shared.core.ui.framework.navigation.Screen
import toothpick.InjectConstructor

@InjectConstructor
class ProfileApi(
    private val feature: ProfileFeature
) {
    /**
     * Reads the latest feature state synchronously; this is null whenever the profile Resource
     * holds no data.
     */
    val currentProfile: ApplicantProfile?
        get() = feature.state.profile.data

    fun createScreen(): Screen = ProfileScreen()

    fun refreshProfile() = feature.accept(Wish.LoadProfile)

    // b_2.d gives the feature's states as an Observable, b_2.b its news
    fun observeProfileState(): Observable<Resource<ApplicantProfile>> =
        feature.wrap().map { it.profile }

    /**
     * Turns update news into UpdateResult values and drops every other news item, so subscribers
     * see only update outcomes.
     */
    fun observeProfileUpdateResult(): Observable<UpdateResult> = feature.newsObservable().flatMap {
        when (it) {
            is News.UpdateProfileError -> Observable.just<UpdateResult>(UpdateResult.Error(it.error))
            is News.UpdateProfileSuccess -> Observable.just<UpdateResult>(UpdateResult.Success)
            else -> Observable.empty()
        }
    }

    fun resetProfileUpdate() = feature.accept(Wish.TryReloadProfileIfError)

    fun updateProfile(
        contract: ApplicantInfoState,
        overrideFields: Set<String>
    ): Single<ApplicantProfile> {
        val updateWish = Wish.UpdateProfile(contract, overrideFields)
        feature.accept(updateWish)
        // The first news item settles the Single. Success yields the saved profile. An error fails
        // it with an IllegalStateException that carries the error's text. If the news stream ends
        // with no item, firstOrError also fails.
        return feature.newsObservable().map {
            when (it) {
                is News.UpdateProfileSuccess -> it.applicantProfile
                is News.UpdateProfileError -> error(it.error.toString())
            }
        }.firstOrError()
    }
}
