/*
 * Shows the onboarding's sign-in buttons in Compose and ties the view model to the fragment's
 * lifecycle: attach on start, detach on stop, and clear, together with the scope, only when the
 * screen really goes away. The child scope is dropped on a fresh create and kept across a
 * recreate, so the singleton view model and its state live as long as the screen, not as long as
 * one fragment instance. The view model may only be read after onCreate has opened the scope.
 */
package ru.hh.applicant.feature.auth.screen.ui.auth_type.onboarding_authorization_type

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
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import ru.hh.android.R
import ru.hh.applicant.feature.auth.core.domain.model.AuthRequestParams
import ru.hh.applicant.feature.auth.core.domain.model.AuthStartFrom
import ru.hh.applicant.feature.auth.screen.ui.auth_type.base.AuthButtonsState
import ru.hh.shared.core.mvvm_compose.subscribeAsState
import toothpick.Scope
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The onboarding's sign-in type choice: a button for each way to sign in that
 * [OnboardingAuthorizationTypeViewModel] offers, and a close that goes on without signing in. Its
 * scope, under the app's, holds the onboarding's sign-in request and the view model, kept over a rotation.
 */
class OnboardingAuthorizationTypeFragment : Fragment() {

    /**
     * Set in onCreate; reading viewModel before that throws, because the lazy delegate needs this
     * scope.
     */
    private lateinit var scope: Scope

    private val viewModel: OnboardingAuthorizationTypeViewModel by lazy {
        scope.getInstance(OnboardingAuthorizationTypeViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A fresh start closes any scope left over from an earlier screen, so the singleton view
        // model below is new; after a recreate, the old scope and its view model are reused.
        if (savedInstanceState == null) {
            Toothpick.closeScope(SCOPE_NAME)
        }
        scope = Toothpick.openScopes(APP_SCOPE_NAME, SCOPE_NAME).apply {
            installModules(module {
                bind<AuthRequestParams>().toInstance(
                    AuthRequestParams(fromOnboarding = true, startFrom = AuthStartFrom.OnboardingAuthorizationType(isExpanded = false))
                )
                // singleton() keeps one view model per scope, and that one instance is what
                // outlives a rotation.
                bind<OnboardingAuthorizationTypeViewModel>().singleton()
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                // Starts from an empty state, so no buttons show until the view model's first
                // emission.
                val state by viewModel.uiStateObservable.subscribeAsState(AuthButtonsState())
                Column(Modifier.fillMaxSize().background(MaterialTheme.colors.background).padding(16.dp).testTag(SCREEN_TAG)) {
                    Text(stringResource(R.string.config_auth_text), style = MaterialTheme.typography.h6)
                    // Button tags come from enum names; for example, VK gives
                    // onboarding_auth_type__VK. CLOSE_TAG starts with the same prefix, so a test
                    // matching the prefix also finds the close button.
                    state.publicAuthButtons.forEach { button ->
                        Button(
                            onClick = { viewModel.onButtonClicked(button.type) },
                            modifier = Modifier.fillMaxWidth().padding(top = 12.dp).testTag(BUTTON_TAG_PREFIX + button.type.name),
                        ) {
                            Text(button.title)
                        }
                    }
                    TextButton(onClick = viewModel::close, modifier = Modifier.fillMaxWidth().padding(top = 12.dp).testTag(CLOSE_TAG)) {
                        Text(stringResource(R.string.auth_onboarding_close))
                    }
                }
            }
        }

    override fun onStart() {
        super.onStart()
        viewModel.attach()
    }

    override fun onStop() {
        // Detach runs before super.onStop, pairing with attach in onStart, so the view model is
        // attached only while the fragment is started.
        viewModel.detach()
        super.onStop()
    }

    override fun onDestroy() {
        // Only a removal or a finishing activity ends the screen; a configuration change skips
        // this block, so the view model and its scope are kept for the new fragment.
        if (isRemoving || requireActivity().isFinishing) {
            viewModel.clear()
            Toothpick.closeScope(SCOPE_NAME)
        }
        super.onDestroy()
    }

    companion object {
        const val SCREEN_TAG = "onboarding_auth_type"
        const val BUTTON_TAG_PREFIX = "onboarding_auth_type__"
        const val CLOSE_TAG = "onboarding_auth_type__close"

        private const val APP_SCOPE_NAME = "AppScope"
        private const val SCOPE_NAME = "OnboardingAuthorizationTypeScope"
    }
}
