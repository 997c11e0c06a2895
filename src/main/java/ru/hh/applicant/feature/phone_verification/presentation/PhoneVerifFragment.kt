/*
 * Draws one phone verification screen in Compose, using the flow scope that PhoneVerifApi opens.
 * The view model's UI state picks either the phone form or the code form. Phone edits and code
 * requests go to the view model, while a typed code goes straight to the shared feature. The
 * instance made with isEditPhone true also owns the flow's lifetime: it takes the view model's
 * events between onStart and onStop, and when it is removed for good it clears the view model and
 * closes the flow scope.
 */
package ru.hh.applicant.feature.phone_verification.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import events.PhoneVerifEditPhoneEvent
import io.reactivex.disposables.Disposable
import ru.hh.android.R
import ru.hh.applicant.core.model.phone_verification.PhoneVerifParams
import ru.hh.applicant.feature.phone_verification.domain.mvi.feature.PhoneVerifFeature
import ru.hh.applicant.feature.phone_verification.facade.PhoneVerifApi
import ru.hh.applicant.feature.phone_verification.presentation.edit.PhoneVerifEditPhoneViewModel
import ru.hh.applicant.feature.phone_verification.presentation.model.CodeResendViewType
import ru.hh.applicant.feature.phone_verification.presentation.model.PhoneVerifEditUiState
import ru.hh.shared.core.ui.framework.navigation.AppRouter
import screens.PhoneVerifScreens
import toothpick.Toothpick

/**
 * A phone verification screen: the flow's view model state, the phone or the code form. The edit
 * phone screen, at the bottom of the flow, takes the view model's events and closes the flow.
 */
internal class PhoneVerifFragment : Fragment() {

    /**
     * Finds the flow scope by name. openPhoneVerification opens it under the facade scope, with
     * the params and the feature bound in it.
     */
    private val scope by lazy { Toothpick.openScope(PhoneVerifApi.FLOW_SCOPE) }
    private val viewModel by lazy { scope.getInstance(PhoneVerifEditPhoneViewModel::class.java) }
    /**
     * Set only through newInstance; requireArguments throws if the fragment has no arguments.
     */
    private val isEditPhone by lazy { requireArguments().getBoolean(ARG_EDIT_PHONE) }
    /**
     * Compose state, so a SetupPhoneInput event redraws the phone field. The field stays editable
     * until such an event says otherwise.
     */
    private var canEditPhone by mutableStateOf(true)
    private var events: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Read once, when the view is made.
            val params = scope.getInstance(PhoneVerifParams::class.java)
            val feature = scope.getInstance(PhoneVerifFeature::class.java)
            setContent {
                // Starts from the view model's current state and then follows uiStateObservable.
                // DisposableEffect subscribes when the content enters composition and disposes
                // when it leaves, so no subscription outlives the view.
                var state by remember { mutableStateOf(viewModel.currentUiState) }
                DisposableEffect(Unit) {
                    val disposable = viewModel.uiStateObservable.subscribe { state = it }
                    onDispose { disposable.dispose() }
                }
                Column(Modifier.fillMaxSize().background(MaterialTheme.colors.surface).padding(16.dp)) {
                    when (val current = state) {
                        is PhoneVerifEditUiState.PhoneInput -> PhoneForm(current, params)
                        is PhoneVerifEditUiState.CodeInput -> CodeForm(current) { feature.accept(PhoneVerifFeature.Wish.ConfirmCode(it)) }
                        null -> Unit
                    }
                }
            }
        }

    @Composable
    private fun PhoneForm(state: PhoneVerifEditUiState.PhoneInput, params: PhoneVerifParams) {
        // Each of title, message and placeholder may come from the flow's params. The title falls
        // back to the default string; the message and placeholder are left out when null.
        Text(params.editTitle ?: stringResource(R.string.phone_verif_edit_title), style = MaterialTheme.typography.h6)
        params.editMessage?.let { Text(it, Modifier.padding(vertical = 8.dp)) }
        // Locked while a request runs, and also after the view model says the phone may not be
        // edited.
        TextField(
            value = state.phone,
            onValueChange = viewModel::onPhoneChanged,
            enabled = canEditPhone && !state.isLoading,
            placeholder = params.editPlaceholder?.let { { Text(it) } },
            modifier = Modifier.testTag(PHONE_TAG),
        )
        state.error?.let { Text(it, color = MaterialTheme.colors.error) }
        // Asks for the first code through the same handler as the resend button.
        Button(viewModel::onResendCodeClick, Modifier.testTag(SUBMIT_TAG), enabled = state.isSubmitEnabled && !state.isLoading) {
            Text(stringResource(R.string.phone_verif_get_code))
        }
    }

    @Composable
    private fun CodeForm(state: PhoneVerifEditUiState.CodeInput, onConfirm: (String) -> Unit) {
        // The typed code lives only in this composition, so it is lost when the code form leaves
        // the screen, for example after a phone change.
        var code by remember { mutableStateOf("") }
        Text(stringResource(R.string.phone_verif_code_sent, state.phone), style = MaterialTheme.typography.h6)
        TextField(code, { code = it }, Modifier.testTag(CODE_TAG), enabled = !state.isLoading, label = { Text(state.codeHint) })
        state.error?.let { Text(it, color = MaterialTheme.colors.error) }
        Button({ onConfirm(code) }, Modifier.testTag(CONFIRM_TAG), enabled = code.isNotBlank() && !state.isLoading) {
            Text(stringResource(R.string.phone_verif_confirm))
        }
        // The resend button appears only once the view model says it may be used; until then the
        // time left is shown as text.
        when (state.resendViewType) {
            CodeResendViewType.RESEND_BUTTON -> Button(viewModel::onResendCodeClick, Modifier.testTag(RESEND_TAG), enabled = !state.isLoading) {
                Text(stringResource(R.string.phone_verif_resend_code))
            }
            CodeResendViewType.TIME_TO_RESEND_DESCRIPTION -> Text(state.resendText, color = Color.Gray)
        }
    }

    /**
     * Only the edit phone screen subscribes to events and attaches the view model. It subscribes
     * first, then attaches.
     */
    override fun onStart() {
        super.onStart()
        if (!isEditPhone) return
        events = viewModel.singleEventsObservable.subscribe(::onEvent)
        viewModel.onAttach()
    }

    /**
     * Undoes onStart in reverse order, so no event is handled while the screen is stopped.
     */
    override fun onStop() {
        if (isEditPhone) {
            events?.dispose()
            viewModel.onDetach()
        }
        super.onStop()
    }

    override fun onDestroy() {
        // isRemoving is false when the fragment is destroyed only to be made again, for example on
        // rotation, so the flow survives that. When the edit phone screen really goes away, the
        // view model is cleared and the flow scope, with its feature, is closed.
        if (isEditPhone && isRemoving) {
            viewModel.clear()
            Toothpick.closeScope(PhoneVerifApi.FLOW_SCOPE)
        }
        super.onDestroy()
    }

    /**
     * Finish closes the edit phone screen through the router. ShowError shows the message as a
     * long toast.
     */
    private fun onEvent(event: PhoneVerifEditPhoneEvent) {
        when (event) {
            is PhoneVerifEditPhoneEvent.SetupPhoneInput -> canEditPhone = event.canEditPhone
            is PhoneVerifEditPhoneEvent.ShowError -> Toast.makeText(requireContext(), event.message, Toast.LENGTH_LONG).show()
            is PhoneVerifEditPhoneEvent.Finish -> scope.getInstance(AppRouter::class.java).closeScreen(PhoneVerifScreens.EditPhone)
        }
    }

    companion object {
        private const val ARG_EDIT_PHONE = "edit_phone"
        const val PHONE_TAG = "phone_verif_phone"
        const val SUBMIT_TAG = "phone_verif_submit"
        const val CODE_TAG = "phone_verif_code"
        const val CONFIRM_TAG = "phone_verif_confirm"
        const val RESEND_TAG = "phone_verif_resend"

        fun newInstance(isEditPhone: Boolean) = PhoneVerifFragment().apply { arguments = bundleOf(ARG_EDIT_PHONE to isEditPhone) }
    }
}
