package auth

import ru.hh.applicant.feature.auth.screen.domain.ApplicantAuthLinkInteractor
import ru.hh.applicant.feature.auth.screen.domain.ApplicantAuthLinkInteractorImpl
import toothpick.config.Module

/**
 * The app scope's sign-in: the session's sign-in link.
 */
class AuthModule : Module() {
    init {
        bind(ApplicantAuthLinkInteractor::class.java).to(ApplicantAuthLinkInteractorImpl::class.java).singleton()
    }
}
