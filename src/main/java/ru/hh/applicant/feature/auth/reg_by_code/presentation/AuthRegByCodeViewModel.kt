/*
 * Drives the sign-in screen's state: each click checks its input, starts one RxJava request on the
 * IO scheduler, and writes progress, errors or the code step into the state on the main thread.
 * One helper rebuilds the code step's state both when a code arrives and when the resend wait
 * ends, and every subscription is disposed when the view model is cleared.
 */
package ru.hh.applicant.feature.auth.reg_by_code.presentation

import app.authcode.CodeInfo
import auth.code.confirm.AuthCodeConfirmUiState
import authdeps.AuthDependencies
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import retrofit2.HttpException
import ru.hh.android.R
import ru.hh.applicant.feature.auth.core.domain.model.AuthRegByCodeParams
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor
import ru.hh.applicant.feature.auth.screen.facade.ApplicantAuthDeps
import ru.hh.shared.core.mvvm.viewmodel.ManualStateViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * Signs in with a login and a password, or with the code the sign-in service sends for the login,
 * through the app's sign-in dependencies, then hands the request's caller its result; a password
 * or code the service refuses, an unknown login or a request that can't be made is told on the
 * screen. Another code may be asked for once the service's wait has passed.
 */
@InjectConstructor
internal class AuthRegByCodeViewModel(
    private val params: AuthRegByCodeParams,
    private val authDependencies: AuthDependencies,
    private val authInteractor: ApplicantAuthInteractor,
    private val applicantAuthDeps: ApplicantAuthDeps,
    private val resourceSource: ResourceSource,
    private val schedulers: SchedulersProvider,
) : ManualStateViewModel<Nothing, AuthRegByCodeUiState>(AuthRegByCodeUiState(login = params.requestParams.login)) {

    /**
     * A blank login or password shows the empty-field error and sends nothing; the login is
     * trimmed but the password is sent as typed.
     */
    fun onSignInClick(login: String, password: String) {
        if (login.isBlank() || password.isBlank()) {
            updateState { it.copy(errorText = resourceSource.getString(R.string.auth_login_empty)) }
            return
        }
        signIn(login.trim(), password) { error -> updateState { it.copy(isShowProgress = false, errorText = error) } }
    }

    fun onGetCodeClick(login: String) {
        if (login.isBlank()) {
            updateState { it.copy(errorText = resourceSource.getString(R.string.auth_login_empty)) }
            return
        }
        // The trimmed login is where the code goes and what the code step keeps; a 4xx answer is
        // shown as no account for that login.
        authInteractor.requestCode(login.trim())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .doOnSubscribe { updateState { it.copy(isShowProgress = true, errorText = null) } }
            .subscribe(
                { codeInfo -> onCodeSent(login.trim(), codeInfo) },
                { error -> updateState { it.copy(isShowProgress = false, errorText = errorText(error, R.string.auth_code_no_account)) } },
            )
            .disposeOnCleared()
    }

    /**
     * Resends to the login the code step keeps, which onCodeSent set to the trimmed login; the
     * progress this starts is the top-level flag, not the code step's.
     */
    fun onResendCodeClick() = onGetCodeClick(currentUiState.login)

    /**
     * The code goes through the same call as a password; a failure is shown inside the code step,
     * and the top-level progress is turned off too.
     */
    fun onConfirmCodeClick(code: String) {
        signIn(currentUiState.login, code) { error ->
            updateState { it.copy(isShowProgress = false, codeConfirm = it.codeConfirm?.copy(isShowProgress = false, errorText = error)) }
        }
    }

    /**
     * Shared by both ways in: progress also shows in the code step when one is open, and on
     * success the caller gets the request code, true and the onboarding flag while the state is
     * left as it is.
     */
    private fun signIn(login: String, password: String, onError: (String) -> Unit) {
        authDependencies.loginWithPin(login, password)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .doOnSubscribe {
                updateState { it.copy(isShowProgress = true, errorText = null, codeConfirm = it.codeConfirm?.copy(isShowProgress = true, errorText = null)) }
            }
            .subscribe(
                { applicantAuthDeps.onResult(params.requestParams.requestCode, true, params.requestParams.fromOnboarding) },
                { error -> onError(errorText(error, if (currentUiState.codeConfirm == null) R.string.auth_login_wrong else R.string.auth_code_wrong)) },
            )
            .disposeOnCleared()
    }

    /**
     * Example: a codeInfo with canRequestCodeAgainIn 60 shows the resend text with 60 and a
     * disabled button; 60 seconds later the button is enabled with the plain resend text. The
     * number shown is not counted down.
     */
    private fun onCodeSent(login: String, codeInfo: CodeInfo) {
        updateState {
            it.copy(login = login, isShowProgress = false, errorText = null, codeConfirm = codeConfirmState(login, codeInfo, canResendCode = false))
        }
        // The timer runs on the computation scheduler and posts back to the main thread; if the
        // code step is gone by then, codeConfirm stays null.
        Completable.timer(codeInfo.canRequestCodeAgainIn.toLong(), TimeUnit.SECONDS, schedulers.computation())
            .observeOn(schedulers.mainThread())
            .subscribe { updateState { it.copy(codeConfirm = it.codeConfirm?.let { code -> codeConfirmState(login, codeInfo, true, code) }) } }
            .disposeOnCleared()
    }

    /**
     * Carries over the error and progress of the code step being replaced when one is given; a
     * fresh step has neither, and isCodeByCall is always false.
     */
    private fun codeConfirmState(
        login: String,
        codeInfo: CodeInfo,
        canResendCode: Boolean,
        shown: AuthCodeConfirmUiState? = null,
    ) = AuthCodeConfirmUiState(
        login = login,
        subtitle1 = resourceSource.getString(R.string.auth_code_sent, login),
        subtitle2 = resourceSource.getString(R.string.auth_code_enter, codeInfo.codeLength),
        resendCodeText = if (canResendCode) {
            resourceSource.getString(R.string.auth_code_resend)
        } else {
            resourceSource.getString(R.string.auth_code_resend_in, codeInfo.canRequestCodeAgainIn)
        },
        canResendCode = canResendCode,
        errorText = shown?.errorText,
        isShowProgress = shown?.isShowProgress ?: false,
        isCodeByCall = false,
    )

    /**
     * The service refuses with a client error (a wrong password or code, an unknown login, told by
     * [refusedText]); anything else is a failed request.
     */
    private fun errorText(error: Throwable, refusedText: Int): String {
        // Only an HttpException gives a status; a network or any other failure leaves code null
        // and counts as a failed request.
        val code = (error as? HttpException)?.code()
        // 400 until 500 covers 400 to 499: 401 is a refusal, while 500 or 503 is a failed request.
        val isRefused = code != null && code in HTTP_BAD_REQUEST until HTTP_SERVER_ERROR
        return resourceSource.getString(if (isRefused) refusedText else R.string.auth_login_failed)
    }

    private companion object {
        /**
         * Bounds of the client-error range; the upper one is excluded.
         */
        const val HTTP_BAD_REQUEST = 400
        const val HTTP_SERVER_ERROR = 500
    }
}
