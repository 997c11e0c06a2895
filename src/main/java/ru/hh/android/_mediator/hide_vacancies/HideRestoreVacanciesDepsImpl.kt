/*
 * Gives the hide and restore vacancies feature what it needs from the app: whether the applicant
 * is signed in, a way to the sign-in screen, and whether the installed package is the hh one. Each
 * call goes straight to an injected service and nothing is stored between calls.
 */
package ru.hh.android._mediator.hide_vacancies

import ru.hh.android.feature.root.RootNavigation
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.auth.core.domain.model.AuthRequestParams
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.hide_restore_vacancies.facade.HideRestoreVacanciesDeps
import ru.hh.shared.core.data_source.region.PackageSource
import toothpick.InjectConstructor

@InjectConstructor
class HideRestoreVacanciesDepsImpl(
    private val rootNavigationDispatcher: RootNavigationDispatcher,
    private val applicantAuthInteractor: ApplicantAuthInteractor,
    private val packageSource: PackageSource,
) : HideRestoreVacanciesDeps {

    override fun isAuthorized(): Boolean = applicantAuthInteractor.isAuthorized()

    /**
     * The form name is passed through into AuthRequestParams, so the auth destination receives the
     * same name the feature gave.
     */
    override fun openAuth(authRequestFormName: String) {
        rootNavigationDispatcher.navigate(
            RootNavigation.Destination.AuthProfileDestination(
                AuthRequestParams(requestFormName = authRequestFormName)
            )
        )
    }

    override fun isHhApp(): Boolean = packageSource.isHhPackage()
}
