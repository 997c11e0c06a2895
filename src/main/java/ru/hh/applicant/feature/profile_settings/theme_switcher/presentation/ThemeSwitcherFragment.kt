/*
 * Shows a scrollable Compose list of three theme rows (system, light, dark) with radio marks and
 * applies the tapped row as the app's night mode through UiModeManager. Screen packs the starting
 * scroll offset into the fragment's arguments, and onCreateView reads it back to start the column
 * there. The marked row is Compose state, seeded from the current mode and re-read from the system
 * after every tap. Below Android 12 (S), a tap changes nothing and the system row stays marked.
 */
package ru.hh.applicant.feature.profile_settings.theme_switcher.presentation

import android.app.UiModeManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import ru.hh.android.R
import ru.hh.shared.core.ui.framework.navigation.Screen as NavigationScreen

/**
 * The app's theme: as the system's, light or dark. The choice is the app's night mode, which the
 * system keeps for the app (Android 12 and later); before that the app follows the system.
 */
class ThemeSwitcherFragment : Fragment() {

    /**
     * Fetched on each access through requireContext, so it works only while the fragment is
     * attached; before that, requireContext throws IllegalStateException.
     */
    private val uiModeManager: UiModeManager
        get() = requireContext().getSystemService(UiModeManager::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            // requireArguments throws if the fragment was built without arguments, so it must come
            // from Screen; a bundle lacking the key gives 0, the list's top.
            val initialScroll = requireArguments().getInt(ARG_INITIAL_SCROLL)
            setContent {
                // remember keeps this across recompositions, so the system is read at first
                // composition and then only after taps.
                var selected by remember { mutableIntStateOf(currentNightMode()) }
                Column(Modifier.verticalScroll(rememberScrollState(initialScroll)).testTag(LIST_TAG)) {
                    MODES.forEach { (mode, title) ->
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable {
                                    // The mode is re-read rather than assigned so that the mark
                                    // follows the system: below S, tapping dark makes setNightMode
                                    // do nothing and currentNightMode return MODE_NIGHT_AUTO, so
                                    // the system row stays marked.
                                    setNightMode(mode)
                                    selected = currentNightMode()
                                }
                                .padding(horizontal = 16.dp, vertical = 12.dp)
                                .testTag(modeTag(mode)),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // onClick is null, so the radio takes no taps of its own and the row's
                            // clickable handles them.
                            RadioButton(selected = mode == selected, onClick = null)
                            Text(stringResource(title), Modifier.padding(start = 8.dp))
                        }
                    }
                }
            }
        }

    private fun currentNightMode(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) uiModeManager.nightMode else UiModeManager.MODE_NIGHT_AUTO

    private fun setNightMode(mode: Int) {
        // setApplicationNightMode exists only from API 31 (S), hence the guard; on older devices
        // the call is skipped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) uiModeManager.setApplicationNightMode(mode)
    }

    /**
     * The switcher as a place to navigate to.
     */
    class Screen(
        private val initialScrollState: Int,
        private val isResumeAccessAvailable: Boolean,
    ) : NavigationScreen {
        /**
         * The values travel in the fragment's arguments, which are restored with the fragment when
         * it is recreated.
         */
        override fun createFragment(): Fragment = ThemeSwitcherFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_INITIAL_SCROLL, initialScrollState)
                putBoolean(ARG_RESUME_ACCESS, isResumeAccessAvailable)
            }
        }
    }

    companion object {
        /**
         * Public so that UI tests can find the scrolling column; they find the rows by modeTag.
         */
        const val LIST_TAG = "theme_switcher__list"
        private const val ARG_INITIAL_SCROLL = "initial_scroll"
        private const val ARG_RESUME_ACCESS = "resume_access_available"

        /**
         * Rows appear in this order; each pair links a UiModeManager mode constant to its title's
         * string resource.
         */
        private val MODES = listOf(
            UiModeManager.MODE_NIGHT_AUTO to R.string.theme_switcher_system,
            UiModeManager.MODE_NIGHT_NO to R.string.theme_switcher_light,
            UiModeManager.MODE_NIGHT_YES to R.string.theme_switcher_dark,
        )

        /**
         * The tag ends in the mode's int value, so the rows' tags differ just as their constants
         * do.
         */
        fun modeTag(mode: Int): String = "theme_switcher__mode_$mode"
    }
}
