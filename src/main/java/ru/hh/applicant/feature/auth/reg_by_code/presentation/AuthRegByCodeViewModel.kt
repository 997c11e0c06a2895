package ru.hh.applicant.feature.auth.reg_by_code.presentation

import authdeps.AuthDependencies
import retrofit2.HttpException
import ru.hh.android.R
import ru.hh.applicant.feature.auth.core.domain.model.AuthRegByCodeParams
import ru.hh.applicant.feature.auth.screen.facade.ApplicantAuthDeps
import ru.hh.shared.core.mvvm.viewmodel.ManualStateViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * Signs in with a login and a password through the app's sign-in dependencies, then hands the
 * request's caller its result; a password the service refuses, or a sign-in that can't be made, is
 * told on the screen.
 */
@InjectConstructor
internal class AuthRegByCodeViewModel(
    private val params: AuthRegByCodeParams,
    private val authDependencies: AuthDependencies,
    private val applicantAuthDeps: ApplicantAuthDeps,
    private val resourceSource: ResourceSource,
    private val schedulers: SchedulersProvider,
) : ManualStateViewModel<Nothing, AuthRegByCodeUiState>(AuthRegByCodeUiState(login = params.requestParams.login)) {

    fun onSignInClick(login: String, password: String) {
        if (login.isBlank() || password.isBlank()) {
            updateState { it.copy(errorText = resourceSource.getString(R.string.auth_login_empty)) }
            return
        }
        authDependencies.loginWithPin(login.trim(), password)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .doOnSubscribe { updateState { it.copy(isShowProgress = true, errorText = null) } }
            .subscribe(
                { applicantAuthDeps.onResult(params.requestParams.requestCode, true, params.requestParams.fromOnboarding) },
                { error -> updateState { it.copy(isShowProgress = false, errorText = errorText(error)) } },
            )
            .disposeOnCleared()
    }

    /**
     * The service refuses a wrong login or password with a client error; anything else is a
     * failed sign-in.
     */
    private fun errorText(error: Throwable): String {
        val code = (error as? HttpException)?.code()
        val isRefused = code != null && code in HTTP_BAD_REQUEST until HTTP_SERVER_ERROR
        return resourceSource.getString(if (isRefused) R.string.auth_login_wrong else R.string.auth_login_failed)
    }

    private companion object {
        const val HTTP_BAD_REQUEST = 400
        const val HTTP_SERVER_ERROR = 500
    }
}
