package ru.hh.applicant.feature.profile.facade

import io.reactivex.Observable

/**
 * Whether the applicant is signed in: the profile is loaded only then and cleared on logout.
 */
interface ProfileSettings {
    fun isAuthorized(): Boolean

    fun observeAuthorization(): Observable<Boolean>
}
