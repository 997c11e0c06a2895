/*
 * Tells the push feature whether the user is signed in by asking the auth interactor again on each
 * call.
 */
package ru.hh.android.di.module.mediator

import pushauth.PushAuthSource
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import toothpick.InjectConstructor

@InjectConstructor
class PushAuthSourceImpl(
    private val authInteractor: ApplicantAuthInteractor,
) : PushAuthSource {

    override fun isLoggedIn(): Boolean = authInteractor.isAuthorized()
}
