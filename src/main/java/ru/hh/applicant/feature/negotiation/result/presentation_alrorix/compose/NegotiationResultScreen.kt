/*
 * Builds the sheet's own Toothpick scope under the result facade's scope, binds the params and
 * this screen into it, and takes the view model from it once per scope. While the content is in
 * composition, the view model's single events are watched for Close. Leaving the composition
 * disposes that subscription and clears the view model. The body draws the navigation state's
 * child screens in a full-width column.
 */
package ru.hh.applicant.feature.negotiation.result.presentation_alrorix.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.github.terrakok.modo.ContainerScreen
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.ReducerAction
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import model.NegotiationResultAction
import ru.hh.applicant.feature.negotiation.result.facade.NegotiationResultBottomSheetFacade
import ru.hh.applicant.feature.negotiation.result.facade.model.NegotiationResultBottomSheetParams
import ru.hh.applicant.feature.negotiation.result.presentation_alrorix.NegotiationResultViewModel
import ru.hh.applicant.feature.negotiation.result.presentation_alrorix.compose.state.NegotiationResultNavState
import ru.hh.shared.core.modo.createScope
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetState
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The sheet shown after a response: it holds the banners of its navigation state, which its view
 * model ([NegotiationResultViewModel], in the screen's own scope under the result sheet's feature)
 * sets through a [ReducerAction] of the state, and shows each of them; the view model's close hides
 * the sheet.
 */
@Parcelize
class NegotiationResultScreen(
    val params: NegotiationResultBottomSheetParams,
    private val navModel: NavModel<NegotiationResultNavState, ReducerAction<NegotiationResultNavState>>,
) : ContainerScreen<NegotiationResultNavState, ReducerAction<NegotiationResultNavState>>(navModel) {

    @Composable
    override fun Content(modifier: Modifier) {
        // Captured here because inside the module block below, this would be the module being
        // built, not the screen.
        val screen = this
        val scope = createScope(this, NegotiationResultBottomSheetFacade().scope) {
            module {
                bind<NegotiationResultBottomSheetParams>().toInstance(params)
                bind<NegotiationResultScreen>().toInstance(screen)
            }
        }
        // Read during composition, because the event handler below runs outside it and could not
        // read a composition local.
        val bottomSheetState = LocalBottomSheetState.current
        val coroutineScope = rememberCoroutineScope()
        // Keyed on the scope, so a new scope gets a new view model and subscription, and the old
        // ones are cleaned up first.
        DisposableEffect(scope) {
            val viewModel = scope.getInstance(NegotiationResultViewModel::class.java)
            val actions = viewModel.singleEventsObservable.subscribe { action ->
                if (action == NegotiationResultAction.Close) coroutineScope.launch { bottomSheetState.hide() }
            }
            // Called after subscribing, so the Close handler is already in place when the view
            // model starts.
            viewModel.onAttach()
            onDispose {
                actions.dispose()
                viewModel.clear()
            }
        }
        Column(modifier.fillMaxWidth().testTag(SHEET_TAG)) {
            navigationState.getChildScreens().forEach { banner -> banner.Content(Modifier.fillMaxWidth()) }
        }
    }

    companion object {
        const val SHEET_TAG = "negotiation_result__sheet"
    }
}
