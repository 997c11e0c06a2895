/*
 * An Android Fragment that draws the settings screen in Compose, as a column of clickable lines,
 * each wired to a ProfileSettingsViewModel handler. The view model is taken from the profile
 * settings feature scope the first time the content reads it. The language line fills in the
 * current language from the view model's stream. The logout line shows only while the auth stream
 * reports a signed-in user. Fixed test tags mark the screen and each line.
 */
package ru.hh.applicant.feature.profile_settings.settings.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import ru.hh.android.R
import ru.hh.applicant.feature.profile_settings.settings.facade.ProfileSettingsFeatureFacade
import ru.hh.shared.core.mvvm_compose.subscribeAsState

/**
 * The settings: a line for each place [ProfileSettingsViewModel] opens, the app's language beside
 * its line, and the sign-out while a user is signed in.
 */
class ProfileSettingsFragment : Fragment() {

    private val viewModel: ProfileSettingsViewModel by lazy {
        // Resolved lazily, so the lookup happens on first use from the composition rather than
        // when the Fragment is constructed. It runs once per Fragment instance.
        ProfileSettingsFeatureFacade().scope.getInstance(ProfileSettingsViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                // Remembered, so the stream is created once rather than on each recomposition. The
                // empty string is shown until the first emission.
                val language by remember { viewModel.observeLanguage() }.subscribeAsState("")
                // Starts as false, so the logout line stays hidden until the auth state reports
                // Authorized.
                val isAuthorized by remember { viewModel.observeIsAuthorized() }.subscribeAsState(false)
                Column(Modifier.fillMaxSize().background(MaterialTheme.colors.background).testTag(SCREEN_TAG)) {
                    Text(stringResource(R.string.profile_settings_title), style = MaterialTheme.typography.h6, modifier = Modifier.padding(16.dp))
                    Line(stringResource(R.string.profile_settings_notifications), NOTIFICATIONS_TAG, viewModel::onNotificationsClick)
                    // The resource is a format string, and the current language fills its
                    // argument.
                    Line(stringResource(R.string.profile_settings_language, language), LANGUAGE_TAG, viewModel::onLanguageClick)
                    Line(stringResource(R.string.profile_settings_theme), THEME_TAG, viewModel::onThemeClick)
                    Line(stringResource(R.string.profile_settings_help), HELP_TAG, viewModel::onHelpClick)
                    if (isAuthorized) {
                        Line(stringResource(R.string.profile_settings_logout), LOGOUT_TAG, viewModel::onLogoutClick)
                    }
                }
            }
        }

    @Composable
    private fun Line(title: String, tag: String, onClick: () -> Unit) {
        // clickable comes before padding, so the tap area covers the padded line and not just the
        // text.
        Text(title, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp).testTag(tag))
    }

    /**
     * Fixed test tags for the root column and for each line, used to find them in Compose UI
     * tests.
     */
    companion object {
        const val SCREEN_TAG = "profile_settings"
        const val NOTIFICATIONS_TAG = "profile_settings__notifications"
        const val LANGUAGE_TAG = "profile_settings__language"
        const val THEME_TAG = "profile_settings__theme"
        const val HELP_TAG = "profile_settings__help"
        const val LOGOUT_TAG = "profile_settings__logout"
    }
}
