package auth

import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractorImpl
import toothpick.config.Module

/**
 * The app scope's sign-in: one [ApplicantAuthInteractor] for the whole app.
 */
class AuthModule : Module() {
    init {
        bind(ApplicantAuthInteractor::class.java).to(ApplicantAuthInteractorImpl::class.java).singleton()
    }
}
