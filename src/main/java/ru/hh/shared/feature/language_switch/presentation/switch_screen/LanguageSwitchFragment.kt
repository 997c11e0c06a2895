/*
 * A fragment that draws the language list in Compose from the view model the language switch
 * facade's scope provides; taps go to the view model and the chosen language comes back to mark
 * one radio button.
 */
package ru.hh.shared.feature.language_switch.presentation.switch_screen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import ru.hh.shared.feature.language_switch.facade.LanguageSwitchFacade

/**
 * The language switch screen: the languages the app offers, the one it runs in chosen.
 */
class LanguageSwitchFragment : Fragment() {

    /**
     * Built on first use during composition, from the facade's scope, not when the fragment is
     * created.
     */
    private val viewModel: LanguageSwitchViewModel by lazy {
        LanguageSwitchFacade().scope.getInstance(LanguageSwitchViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                // Null until the first language arrives, so no row is marked before then; it is
                // compared by equality with each listed language.
                var selected by remember { mutableStateOf<Any?>(null) }
                // Both subscriptions live only while the content is composed, so a stored change
                // restarts the app only while this list is shown.
                DisposableEffect(viewModel) {
                    val states = viewModel.observeSelectedLanguage().subscribe { selected = it }
                    val changes = viewModel.observeLanguageChanges()
                    onDispose {
                        states.dispose()
                        changes.dispose()
                    }
                }
                Column(Modifier.testTag(LIST_TAG)) {
                    // Rows follow the order of the repository's supported list, read once when the
                    // view model is built.
                    viewModel.languages.forEach { language ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { viewModel.onLanguageClick(language) }
                                .padding(horizontal = 16.dp, vertical = 12.dp)
                                .testTag(language.toString()),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // The row and its radio button send the same click; a click on the
                            // language already chosen changes nothing, as the feature skips it.
                            RadioButton(selected = language == selected, onClick = { viewModel.onLanguageClick(language) })
                            Text(stringResource(language.nameRes), Modifier.padding(start = 8.dp))
                        }
                    }
                }
            }
        }

    companion object {
        const val LIST_TAG = "language_switch__list"

        fun newInstance(): LanguageSwitchFragment = LanguageSwitchFragment()
    }
}
