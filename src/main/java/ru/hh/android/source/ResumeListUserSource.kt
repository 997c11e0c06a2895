/*
 * Exposes applicant identity and login state to the resume list. The id and name come from
 * UserInteractor's current applicant user, and the auth state comes from AuthInteractor.
 */
package ru.hh.android.source

import io.reactivex.Observable
import resumelistuser.ResumeListUserProvider
import ru.hh.android.di.module.user.UserInteractor
import ru.hh.shared.core.auth.domain.interactor.AuthInteractor
import toothpick.InjectConstructor

@InjectConstructor
class ResumeListUserSource(
    private val userInteractor: UserInteractor,
    private val authInteractor: AuthInteractor,
) : ResumeListUserProvider {

    /**
     * Returns null when there is no applicant user, and getApplicantName follows the same rule.
     */
    override fun getApplicantId(): Int? {
        return userInteractor.getApplicantUser()?.id()
    }

    override fun getApplicantName(): String? {
        return userInteractor.getApplicantUser()?.name()
    }

    /**
     * Maps each emitted auth state to whether it is authorized, emitting whenever the
     * AuthInteractor stream does.
     */
    override fun observeUserAuthState(): Observable<Boolean> {
        return authInteractor.observeAuthState().map { it.isAuthorized() }
    }

}
