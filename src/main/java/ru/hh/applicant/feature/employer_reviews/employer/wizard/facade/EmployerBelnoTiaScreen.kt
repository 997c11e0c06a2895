/*
 * Draws the wizard sheet from the state that the holder view model emits: the current step's
 * component, any missing-field or sending error, and the navigation buttons. It takes its
 * dependencies from the wizard scope that openWizard has already set up. Its subscription lasts
 * only while the content is composed, and the view model is cleared when the content leaves.
 */
package ru.hh.applicant.feature.employer_reviews.employer.wizard.facade

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.parcelize.Parcelize
import ru.hh.android.R
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.feature.BelnoTiaFeature
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.holder.BelnoTiaHolderViewModel
import ru.hh.shared.core.ui.alrorix.core.env.default_env.rememberDefaultBottomSheetEnv
import toothpick.Toothpick

/**
 * The employer review wizard's sheet: the step it stands on, what is left to fill in or a failed
 * sending, back and next (the last step's sends the review), and close once it is sent.
 */
@Parcelize
internal class EmployerBelnoTiaScreen(
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val bottomSheetEnv = rememberDefaultBottomSheetEnv()
        // Opening by name returns the scope that openWizard prepared. remember keeps this lookup
        // and the view model lookup from running again on each recomposition.
        val scope = remember { Toothpick.openScope(EmployerBelnoTiaApi.WIZARD_SCOPE) }
        val viewModel = remember { scope.getInstance(BelnoTiaHolderViewModel::class.java) }
        // Seeded with the feature's current state so the first frame has a step to draw before the
        // view model emits for the first time.
        var state by remember { mutableStateOf(scope.getInstance(BelnoTiaFeature::class.java).state) }
        // Keyed on the view model, so the subscription is set up once and torn down when the
        // sheet's content leaves composition.
        DisposableEffect(viewModel) {
            val disposable = viewModel.uiStateObservable.subscribe {
                state = it
                // The state is stored before a closed state dismisses the sheet, so the last frame
                // shows it.
                if (it.isClosed) bottomSheetEnv.dismiss()
            }
            onDispose {
                disposable.dispose()
                // Disposing the subscription first stops state updates before the view model is
                // cleared.
                viewModel.clear()
            }
        }
        Column(modifier = modifier.padding(16.dp)) {
            viewModel.stepComponent(state.step).Content(Modifier)
            if (state.fieldErrors.isNotEmpty()) Text(stringResource(R.string.employer_review_wizard_fill_in))
            if (state.isError) Text(stringResource(R.string.employer_review_wizard_send_error))
            Row {
                // Once the review is sent, only the close button is offered; back and next
                // disappear.
                if (state.isSent) {
                    Button(onClick = viewModel::onCloseClick, modifier = Modifier.testTag(CLOSE_TAG)) {
                        Text(stringResource(R.string.employer_review_wizard_close))
                    }
                } else {
                    Button(onClick = viewModel::onBackClick, modifier = Modifier.padding(end = 8.dp)) {
                        Text(stringResource(R.string.employer_review_wizard_back))
                    }
                    // Next is disabled while sending, so it cannot be tapped again while a send is
                    // under way.
                    Button(onClick = viewModel::onNextClick, enabled = !state.isSending, modifier = Modifier.testTag(NEXT_TAG)) {
                        // On the last step the same button reads as send.
                        val text = if (viewModel.isLastStep(state.step)) R.string.employer_review_wizard_send else R.string.employer_review_wizard_next
                        Text(stringResource(text))
                    }
                }
            }
        }
    }

    private companion object {
        /**
         * Test tags that let UI tests find the next and close buttons.
         */
        const val NEXT_TAG = "employer_belno_tia_next"
        const val CLOSE_TAG = "employer_belno_tia_close"
    }
}
