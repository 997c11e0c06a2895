/*
 * Modo screen that renders the event list from its view model's UI state. The view model is looked
 * up once per screen instance. The screen subscribes to the view model's states, then attaches it,
 * and on leaving composition it detaches it and disposes the subscription. The list always starts
 * with the title, followed by placeholders, the events or an error item, depending on the latest
 * state.
 */
package ru.hh.applicant.feature.user_activity.ui.event_list.ui

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import io.UserActivityEventListTestTags
import kotlinx.parcelize.Parcelize
import ru.hh.android.R
import ru.hh.applicant.feature.user_activity.facade.UserActivityFacade
import ru.hh.applicant.feature.user_activity.ui.event_list.UserActivityEventListViewModel
import ru.hh.applicant.feature.user_activity.ui.event_list.model.UserActivityEventListUiState
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.padding
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * The actions that raise the applicant's activity: placeholders while they load, the list, or an
 * error with a button that loads them again.
 */
@Parcelize
class UserActivityEventListComposeAlrorixScreen(
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        // Keyed on the screen object, so recompositions reuse the same view model. The facade is
        // created and the lookup made only on first composition or for a new screen instance.
        val viewModel = remember(this) {
            UserActivityFacade().scope.getInstance(UserActivityEventListViewModel::class.java)
        }
        // Stays null until the view model first emits; null renders the same placeholders as
        // Loading.
        var uiState by remember(this) { mutableStateOf<UserActivityEventListUiState?>(null) }
        DisposableEffect(viewModel) {
            // The subscription is made before attach(), so any state the view model emits once
            // attached reaches uiState.
            val states = viewModel.uiStateObservable.subscribe { uiState = it }
            viewModel.attach()
            // Teardown runs in reverse order: detach the view model first, then drop the state
            // subscription.
            onDispose {
                viewModel.detach()
                states.dispose()
            }
        }
        val title = stringResource(R.string.user_activity_events_title)
        LazyColumn(modifier = modifier.testTag(UserActivityEventListTestTags.LIST)) {
            // A fixed key keeps the title item's identity when the items below it switch between
            // placeholders, events and error.
            item(key = "UserActivityEventListTitle") {
                AlrorixText(
                    MTextSpec(title, AlrorixTextTypography.LabelRegular2),
                    modifier = Modifier.padding(AlrorixBaseSpacings.Space4X),
                )
            }
            when (val state = uiState) {
                null, is UserActivityEventListUiState.Loading -> skeletonItems()
                is UserActivityEventListUiState.Content -> eventListItems(state.events)
                is UserActivityEventListUiState.Error -> errorItem(state.error, viewModel::onErrorButtonClick)
            }
        }
    }
}
