/*
 * Hosts the sign-in screen in Compose and owns the Toothpick scope its view model is built in.
 * onCreate opens the scope and binds the request's parameters, the view model is taken lazily from
 * that scope, the UI follows the view model's state stream and sends clicks back to it, and
 * onDestroy clears the view model and closes the scope once the screen is really leaving. The
 * typed login and password stay in the composition; the view model receives them only on a click.
 */
package ru.hh.applicant.feature.auth.reg_by_code.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import auth.code.confirm.AuthCodeConfirmUiState
import ru.hh.android.R
import ru.hh.applicant.feature.auth.core.domain.model.AuthRegByCodeParams
import ru.hh.shared.core.mvvm_compose.subscribeAsState
import toothpick.Scope
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The sign-in: the login (given by the request, or typed) and the password, with the button that
 * signs in and the one that has a code sent for the login; once sent, the code's field, its
 * confirmation and, after the wait, a new code. What went wrong shows under the fields.
 */
class AuthRegByCodeFragment : Fragment() {

    /**
     * Set in onCreate; reading viewModel before that fails because this is still uninitialized.
     */
    private lateinit var scope: Scope

    /**
     * Resolved on first use, which must come after onCreate has opened the scope.
     */
    private val viewModel: AuthRegByCodeViewModel by lazy { scope.getInstance(AuthRegByCodeViewModel::class.java) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The params come from newInstance's arguments; a fragment made any other way has none,
        // and requireArguments throws.
        val params = requireArguments().getSerializable(ARG_PARAMS) as AuthRegByCodeParams
        // Only on a fresh start, not on a restore: a scope of this name left open earlier is
        // closed so its bindings are not reused; on a restore the open scope is kept.
        if (savedInstanceState == null) {
            Toothpick.closeScope(SCOPE_NAME)
        }
        // Opens the app scope and this screen's scope under it, reusing either if already open,
        // and binds the params so the view model and its parts can be built from them.
        scope = Toothpick.openScopes(APP_SCOPE_NAME, SCOPE_NAME).apply {
            installModules(module { bind<AuthRegByCodeParams>().toInstance(params) })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                // Starts from currentUiState so the first frame has a value before the stream
                // emits.
                val state by viewModel.uiStateObservable.subscribeAsState(viewModel.currentUiState)
                // Seeded once from the state's login; later changes to the state's login do not
                // reach the field, which keeps what the user typed.
                var login by remember { mutableStateOf(viewModel.currentUiState.login) }
                // Remembered above the step switch, like the login, so both fields keep their text
                // while the code step is shown.
                var password by remember { mutableStateOf("") }
                Column(Modifier.fillMaxSize().background(MaterialTheme.colors.background).padding(16.dp).testTag(SCREEN_TAG)) {
                    val codeConfirm = state.codeConfirm
                    // No code sent yet means the login step; once the view model puts a
                    // codeConfirm in the state, the code step takes its place.
                    if (codeConfirm == null) {
                        LoginStep(state, login, { login = it }, password, { password = it })
                    } else {
                        CodeStep(codeConfirm)
                    }
                }
            }
        }

    @Composable
    private fun LoginStep(state: AuthRegByCodeUiState, login: String, onLogin: (String) -> Unit, password: String, onPassword: (String) -> Unit) {
        Text(stringResource(R.string.auth_login_title), style = MaterialTheme.typography.h6)
        Input(login, onLogin, R.string.auth_login_hint, LOGIN_TAG)
        Input(password, onPassword, R.string.auth_password_hint, PASSWORD_TAG, isPassword = true)
        state.errorText?.let { ErrorText(it, ERROR_TAG) }
        if (state.isShowProgress) {
            CircularProgressIndicator(Modifier.padding(top = 16.dp))
        } else {
            // Blank fields are caught by the view model, which shows the empty-field error instead
            // of calling the service.
            Button(onClick = { viewModel.onSignInClick(login, password) }, modifier = Modifier.fillMaxWidth().padding(top = 16.dp).testTag(SIGN_IN_TAG)) {
                Text(stringResource(R.string.auth_login_button))
            }
            // Only the login is sent; the typed password plays no part in asking for a code.
            TextButton(onClick = { viewModel.onGetCodeClick(login) }, modifier = Modifier.fillMaxWidth().testTag(GET_CODE_TAG)) {
                Text(stringResource(R.string.auth_get_code_button))
            }
        }
    }

    @Composable
    private fun CodeStep(state: AuthCodeConfirmUiState) {
        var code by remember { mutableStateOf("") }
        Text(state.subtitle1, style = MaterialTheme.typography.h6)
        Text(state.subtitle2, modifier = Modifier.padding(top = 8.dp))
        Input(code, { code = it }, R.string.auth_code_hint, CODE_TAG)
        state.errorText?.let { ErrorText(it, CODE_ERROR_TAG) }
        if (state.isShowProgress) {
            CircularProgressIndicator(Modifier.padding(top = 16.dp))
        } else {
            // The code is sent as the password for the login the code went to.
            Button(onClick = { viewModel.onConfirmCodeClick(code) }, modifier = Modifier.fillMaxWidth().padding(top = 16.dp).testTag(CONFIRM_TAG)) {
                Text(stringResource(R.string.auth_code_confirm))
            }
        }
        // Sits outside the progress branch; its enabled flag and text come from the state and
        // change when the view model's resend wait ends.
        TextButton(
            onClick = viewModel::onResendCodeClick,
            enabled = state.canResendCode,
            modifier = Modifier.fillMaxWidth().testTag(RESEND_TAG),
        ) {
            Text(state.resendCodeText)
        }
    }

    @Composable
    private fun Input(value: String, onValueChange: (String) -> Unit, label: Int, tag: String, isPassword: Boolean = false) {
        TextField(
            value = value,
            onValueChange = onValueChange,
            label = { Text(stringResource(label)) },
            singleLine = true,
            visualTransformation = if (isPassword) PasswordVisualTransformation() else VisualTransformation.None,
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp).testTag(tag),
        )
    }

    @Composable
    private fun ErrorText(text: String, tag: String) {
        Text(text, color = MaterialTheme.colors.error, modifier = Modifier.padding(top = 8.dp).testTag(tag))
    }

    /**
     * The view model is cleared and the scope closed only when the fragment is removed or its
     * activity finishes; on a configuration change both stay, so running requests go on and the
     * recreated fragment finds the scope open.
     */
    override fun onDestroy() {
        if (isRemoving || requireActivity().isFinishing) {
            viewModel.clear()
            Toothpick.closeScope(SCOPE_NAME)
        }
        super.onDestroy()
    }

    /**
     * The public tags let UI tests find the screen's nodes; ARG_PARAMS must be the same key in
     * newInstance and onCreate.
     */
    companion object {
        const val SCREEN_TAG = "auth_login"
        const val LOGIN_TAG = "auth_login__login"
        const val PASSWORD_TAG = "auth_login__password"
        const val SIGN_IN_TAG = "auth_login__sign_in"
        const val ERROR_TAG = "auth_login__error"
        const val GET_CODE_TAG = "auth_login__get_code"
        const val CODE_TAG = "auth_code__code"
        const val CODE_ERROR_TAG = "auth_code__error"
        const val CONFIRM_TAG = "auth_code__confirm"
        const val RESEND_TAG = "auth_code__resend"

        private const val ARG_PARAMS = "arg_params"
        /**
         * The parent opened under this screen's scope; the view model's other dependencies are
         * looked up there when this scope lacks them.
         */
        private const val APP_SCOPE_NAME = "AppScope"
        private const val SCOPE_NAME = "AuthRegByCodeFormScope"

        /**
         * The params go into the arguments so they survive the fragment being recreated; onCreate
         * reads them back with getSerializable.
         */
        fun newInstance(params: AuthRegByCodeParams): AuthRegByCodeFragment =
            AuthRegByCodeFragment().apply { arguments = bundleOf(ARG_PARAMS to params) }
    }
}
