/*
 * The rate-the-app dialog as a Compose fragment: each button reports through the feature's API and
 * closes the dialog by pressing back, and the nested Screen lets navigation open it with its
 * params in the arguments.
 */
package ru.hh.shared.feature.dialog.rate_app.presentation.rate_bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import ru.hh.shared.core.model.rate_app.RateAppEvent
import ru.hh.shared.core.ui.framework.navigation.Screen as NavigationScreen
import ru.hh.shared.feature.dialog.rate_app.facade.RateAppApi
import ru.hh.shared.feature.dialog.rate_app.facade.RateAppFacade
import ru.hh.android.R

/**
 * The rate-the-app dialog: the user rates the app, puts it off, or writes to tech support. Each
 * answer goes to the dialog's events and closes the dialog.
 */
class RateAppFragment : Fragment() {

    /**
     * Resolved through the feature's facade on first use, not when the fragment is built.
     */
    private val api: RateAppApi by lazy { RateAppFacade().api() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reported only on a fresh creation: after a rotation or process restore the saved state
        // is non-null, so one showing is not counted twice.
        if (savedInstanceState == null) api.onRateAppEvent(RateAppEvent.DIALOG_SHOWN)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                // The tags let UI tests find the dialog and each button; they are the companion's
                // constants.
                Column(Modifier.fillMaxWidth().padding(16.dp).testTag(DIALOG_TAG)) {
                    Text(stringResource(R.string.rate_app_title))
                    Button(
                        onClick = { answer(RateAppEvent.RATE_CLICKED) },
                        modifier = Modifier.fillMaxWidth().padding(top = 16.dp).testTag(RATE_TAG),
                    ) {
                        Text(stringResource(R.string.rate_app_rate))
                    }
                    TextButton(
                        onClick = { answer(RateAppEvent.NOT_NOW_CLICKED) },
                        modifier = Modifier.fillMaxWidth().testTag(NOT_NOW_TAG),
                    ) {
                        Text(stringResource(R.string.rate_app_not_now))
                    }
                    // Tech support closes the dialog first, then asks the app to open support;
                    // unlike the other buttons it sends no dialog event.
                    TextButton(
                        onClick = {
                            close()
                            api.openTechSupport()
                        },
                        modifier = Modifier.fillMaxWidth().testTag(SUPPORT_TAG),
                    ) {
                        Text(stringResource(R.string.rate_app_support))
                    }
                }
            }
        }

    /**
     * Sends the event before closing, so observers get the answer as the dialog goes away.
     */
    private fun answer(event: RateAppEvent) {
        api.onRateAppEvent(event)
        close()
    }

    private fun close() {
        // Closes by a back press through the activity's dispatcher; once the fragment is detached,
        // activity is null and nothing happens.
        activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * The dialog as a place to navigate to.
     */
    class Screen(private val params: RateAppParams) : NavigationScreen {
        /**
         * Each call makes a new fragment with the params stored under ARG_PARAMS; they must stay
         * Serializable to fit in the Bundle.
         */
        override fun createFragment(): Fragment = RateAppFragment().apply {
            arguments = Bundle().apply { putSerializable(ARG_PARAMS, params) }
        }
    }

    companion object {
        const val DIALOG_TAG = "rate_app__dialog"
        const val RATE_TAG = "rate_app__rate"
        const val NOT_NOW_TAG = "rate_app__not_now"
        const val SUPPORT_TAG = "rate_app__support"
        private const val ARG_PARAMS = "rate_app_params"
    }
}
