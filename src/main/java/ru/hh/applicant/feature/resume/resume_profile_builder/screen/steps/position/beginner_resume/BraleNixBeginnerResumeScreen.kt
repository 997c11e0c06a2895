/*
 * Hosts the beginner position step: a search row that opens the position suggestion dialog, then a
 * checkable list of the positions the feature holds. The feature's state drives the list. Its news
 * drives the screen: it scrolls to a shown position, raises the forbidden alert or a snackbar, or
 * writes the chosen title into the resume and saves it through the aggregator. The wizard's go-on
 * button is pointed at the feature's Save on each start, and the feature and aggregator are
 * disposed when the screen is removed.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.beginner_resume

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.position.search.BraleNixBeginnerDraviBexState
import app.position.search.PositionAction
import app.position.search.PositionItemUiField
import app.position.search.PositionSearchUiField
import com.badoo.mvicore.extension.newsObservable
import com.badoo.mvicore.extension.wrap
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import com.github.terrakok.modo.model.OnScreenRemoved
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import res.Integers
import res.Strings
import ru.hh.android.R
import ru.hh.applicant.core.model.suggest_params.PositionSuggestionParams
import ru.hh.applicant.feature.resume.resume_profile_builder.common.domain.feature.ResumeProfileEditAggregator
import ru.hh.applicant.feature.resume.resume_profile_builder.common.model.CommonStepScreenParams
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.presentation.getState
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.presentation.hideAlert
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.basic_resume.presentation.showGenericServerErrorAlert
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.beginner_resume.domain.BraleNixBeginnerResumeFeature
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.beginner_resume.domain.BraleNixBeginnerResumeFeature.News
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.common.presentation.StepForbiddenErrorEffect
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.domain.ResumeProfileWizardFeature
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.mvvm_compose.subscribeAsState
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarHost
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import suggest.contract.SuggestDialogRouter

/**
 * The position step of a resume whose default title the server forbids: the positions chosen in
 * the suggestions gather in a list (`BraleNixBeginnerResumeFeature`), the one checked becomes the
 * resume's title when the applicant goes on.
 */
@Parcelize
internal class BraleNixBeginnerResumeScreen(
    private val params: CommonStepScreenParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        // No child scope is opened here. The feature, aggregator, wizard and router all come from
        // the current DI scope, each looked up once through remember.
        val scope = LocalDiScope.current
        val feature = remember { scope.getInstance(BraleNixBeginnerResumeFeature::class.java) }
        val aggregator = remember { scope.getInstance(ResumeProfileEditAggregator::class.java) }
        val wizard = remember { scope.getInstance(ResumeProfileWizardFeature::class.java) }
        val router = remember { scope.getInstance(SuggestDialogRouter::class.java) }
        val env = rememberEnv()
        // Read here because stringResource is composable and cannot run inside the click lambda
        // below.
        val suggestTitle = stringResource(Strings.suggestTitleRes)
        val suggestHint = stringResource(Strings.suggestHintRes)

        LifecycleScreenEffect {
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START) {
                    // This is set on every start, so returning to the step points the wizard's
                    // go-on button at this feature's Save again.
                    wizard.accept(ResumeProfileWizardFeature.Wish.SetSaveStepCallback { feature.accept(BraleNixBeginnerResumeFeature.Wish.Save) })
                }
            }
        }
        // Both end only when the step leaves the navigation, not when it is merely stopped or
        // hidden.
        OnScreenRemoved(tag = "feature") {
            feature.dispose()
            aggregator.dispose()
        }
        val onAction = { action: PositionAction ->
            when (action) {
                is PositionAction.ShowAlertForbiddenError -> env.showGenericServerErrorAlert()
                is PositionAction.ShowSnackErrorMessage -> env.showSnackbarText(action.message)
                is PositionAction.ScrollToPosition -> {
                    router.dismissDialog()
                    // The list's first item is the search row, so positions sit one lower: a shown
                    // position at index 2 scrolls to lazy item 3.
                    env.coroutineScope.launch { env.listState.scrollToItem(action.index + 1) }
                }
            }
        }
        DisposableEffect(feature) {
            // The subscription lasts as long as the feature stays the same and the screen stays
            // composed.
            val news = feature.newsObservable().subscribe { news ->
                when (news) {
                    is News.PositionShown -> onAction(PositionAction.ScrollToPosition(news.index))
                    is News.ForbiddenAlertRequested -> onAction(PositionAction.ShowAlertForbiddenError)
                    is News.ChoiceRequired -> onAction(PositionAction.ShowSnackErrorMessage(TextRes.fromRes(R.string.resume_wizard_beginner_choose_position), showClose = false))
                    is News.TitleChosen -> {
                        // The edit is sent before the save, so the save follows the new title.
                        aggregator.accept(ResumeProfileEditAggregator.Wish.Edit { it.copy(title = news.title) })
                        aggregator.accept(ResumeProfileEditAggregator.Wish.Save)
                    }
                }
            }
            onDispose { news.dispose() }
        }
        // Hands the alert's state to the shared effect, with hiding the alert as its action.
        StepForbiddenErrorEffect(env.getState()) { env.hideAlert() }

        // remember keeps one wrapped observable per feature. subscribeAsState starts from the
        // feature's current state, so the list is drawn before any emission.
        val featureState by remember(feature) { feature.wrap() }.subscribeAsState(feature.state)
        // Rebuilt on each recomposition. The search hint and each position's id, name and checked
        // flag are all the list needs.
        val state = BraleNixBeginnerDraviBexState(
            search = PositionSearchUiField(TextRes.fromRes(Strings.suggestHintRes)),
            positionItems = featureState.positions.map { PositionItemUiField(it.id, it.name, it.checked) },
        )
        SnackbarHost(env.snackbarHostState, modifier.fillMaxSize()) {
            LazyColumn(state = env.listState, modifier = Modifier.fillMaxSize().padding(16.dp)) {
                item {
                    Text(
                        text = state.search.hint.asString(),
                        modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp).testTag(SEARCH_TAG).clickable {
                            router.showPositionSuggest(
                                PositionSuggestionParams(
                                    requestCode = Integers.positionSuggestRequestCode,
                                    title = suggestTitle,
                                    placeholder = suggestHint,
                                    suggestLimitInRequest = Integers.suggestLimit,
                                )
                            )
                        },
                    )
                }
                // Keyed by position id, so ids must be unique in the list; Compose rejects
                // duplicate keys.
                items(state.positionItems, key = { it.id }) { item ->
                    Row(
                        Modifier.fillMaxWidth().testTag(ITEM_TAG).toggleable(item.checked) {
                            feature.accept(BraleNixBeginnerResumeFeature.Wish.PositionClicked(item.id))
                        }
                    ) {
                        // The checkbox has no handler of its own. The whole row toggles and sends
                        // PositionClicked, and the checkmark changes only when the feature's next
                        // state arrives.
                        Checkbox(checked = item.checked, onCheckedChange = null)
                        Text(item.positionName, Modifier.padding(start = 8.dp, top = 12.dp))
                    }
                }
            }
        }
    }

    /**
     * Test tags for the search row and for the position rows; every position row shares ITEM_TAG.
     */
    companion object {
        const val SEARCH_TAG = "position_step_beginner_search"
        const val ITEM_TAG = "position_step_beginner_item"
    }
}
