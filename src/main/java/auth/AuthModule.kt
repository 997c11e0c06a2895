package auth

import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractorImpl
import ru.hh.applicant.feature.auth.screen.domain.ApplicantAuthLinkInteractor
import ru.hh.applicant.feature.auth.screen.domain.ApplicantAuthLinkInteractorImpl
import ru.hh.applicant.feature.auth.screen.facade.ApplicantAuthApi
import ru.hh.applicant.feature.auth.screen.facade.ApplicantAuthApiImpl
import ru.hh.shared.core.auth.domain.interactor.AuthInteractor
import toothpick.config.Module

/**
 * The app scope's sign-in: one [ApplicantAuthInteractor] for the whole app, the session's sign-in
 * link and what the app asks of the sign-in screens.
 */
class AuthModule : Module() {
    init {
        bind(ApplicantAuthInteractor::class.java).to(ApplicantAuthInteractorImpl::class.java).singleton()
        bind(AuthInteractor::class.java).to(ApplicantAuthInteractorImpl::class.java).singleton()
        bind(ApplicantAuthLinkInteractor::class.java).to(ApplicantAuthLinkInteractorImpl::class.java).singleton()
        bind(ApplicantAuthApi::class.java).to(ApplicantAuthApiImpl::class.java).singleton()
    }
}
