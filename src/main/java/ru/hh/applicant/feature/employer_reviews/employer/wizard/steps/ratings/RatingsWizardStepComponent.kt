/*
 * Shows the ratings step and, once the review is sent, a line with the average rating. bind feeds
 * the wizard feature's news into the step feature as WizardStep wishes. While composed, Content
 * subscribes to the view model's states and one-off effects; the effects either show the sent
 * ratings or dismiss the sheet. The cells are drawn by a RecyclerView hosted in Compose.
 */
package ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.ratings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.belnotia.BinderAttachable
import cells.base.BaseCell
import com.badoo.binder.Binder
import com.badoo.binder.using
import ru.hh.android.R
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.BelnoTiaStepComponent
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.feature.BelnoTiaFeature
import ru.hh.applicant.feature.employer_reviews.core.feedback_wizard.steps.common.state_item.RatingItem
import ru.hh.applicant.feature.employer_reviews.employer.wizard.steps.ratings.mvi.RatingsWizardStepFeature
import ru.hh.shared.core.ui.alrorix.core.env.default_env.rememberDefaultBottomSheetEnv
import ru.hh.shared.core.ui.cells_framework.delegationadapter.DelegationAdapter
import toothpick.Scope

/**
 * The ratings step: its title over its cells; once the review is sent, the ratings it gave. The
 * wizard's news reach the step's feature; the step's close closes the wizard's sheet.
 */
class RatingsWizardStepComponent(
    private val scope: Scope,
) : BelnoTiaStepComponent, BinderAttachable {

    /**
     * Each news item from the wizard feature becomes a WizardStep wish for this step's feature;
     * the binder passed in decides how long the connection lasts.
     */
    override fun bind(binder: Binder) {
        binder.bind(
            scope.getInstance(BelnoTiaFeature::class.java).news to scope.getInstance(RatingsWizardStepFeature::class.java)
                using { RatingsWizardStepFeature.Wish.WizardStep(it) }
        )
    }

    @Composable
    override fun Content(modifier: Modifier) {
        val bottomSheetEnv = rememberDefaultBottomSheetEnv()
        val viewModel = remember { scope.getInstance(RatingsWizardStepViewModel::class.java) }
        // Starts from a default UI state, so the title and cells stay empty until the view model
        // first emits.
        var uiState by remember { mutableStateOf(RatingsWizardStepUiState()) }
        // Stays null until a ShowRatings effect arrives; from then on the summary line replaces
        // the list.
        var sentRatings by remember { mutableStateOf<List<RatingItem>?>(null) }
        DisposableEffect(viewModel) {
            // attach runs before both subscriptions; on dispose, clear runs after both
            // subscriptions are disposed.
            viewModel.attach()
            val states = viewModel.uiStateObservable.subscribe { uiState = it }
            val effects = viewModel.singleEventsObservable.subscribe { effect ->
                when (effect) {
                    is RatingsWizardStepEffect.ShowRatings -> sentRatings = effect.items
                    is RatingsWizardStepEffect.Close -> bottomSheetEnv.dismiss()
                }
            }
            onDispose {
                states.dispose()
                effects.dispose()
                viewModel.clear()
            }
        }
        Column(modifier = modifier) {
            Text(uiState.title, Modifier.padding(vertical = 8.dp))
            // Copied to a local val because a delegated var cannot be smart cast to non-null.
            val sent = sentRatings
            if (sent == null) {
                AndroidView(
                    factory = { context ->
                        RecyclerView(context).apply {
                            layoutManager = LinearLayoutManager(context)
                            // The factory runs once and sets this adapter type, which the
                            // unchecked cast in update relies on. update reads uiState.cells, so
                            // it runs again and resubmits the list whenever the UI state changes.
                            adapter = DelegationAdapter<BaseCell>()
                        }
                    },
                    update = { list ->
                        @Suppress("UNCHECKED_CAST")
                        (list.adapter as DelegationAdapter<BaseCell>).submitList(uiState.cells)
                    },
                )
            } else {
                // Averages the sent ratings: 4, 5 and 3 give 4.0. An empty list gives NaN, because
                // Kotlin's average of no values is NaN.
                Text(stringResource(R.string.employer_review_wizard_sent, sent.map { it.rating }.average()))
            }
        }
    }
}
