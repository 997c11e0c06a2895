/*
 * Shows the driving experience sheet. Its scope binds this screen's key and the view model as a
 * singleton, and it uses the enclosing stack navigation as its container. Content ties the view
 * model to the composition and routes back presses through the bottom sheet back-pressed consumer
 * while the sheet cannot be dismissed. It turns the view model's events into an error text or the
 * unsaved-changes alert. Checkbox and apply callbacks reach the view model only while no save is
 * pending. The alert's buttons hide it and then either save or cancel the editing.
 */
package ru.hh.applicant.feature.profile.presentation.screens.edit_driver_experience

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.model.OnScreenRemoved
import com.github.terrakok.modo.stack.LocalStackNavigation
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.profile.R
import ru.hh.applicant.feature.profile.presentation.ContentChangedAlert
import ru.hh.applicant.feature.profile.presentation.screens.edit_relocation.model.EditRelocationBottomSheetEvent
import ru.hh.shared.core.modo.ProvideScope
import ru.hh.shared.core.mvvm_compose.ObserveEvents
import ru.hh.shared.core.mvvm_compose.collectViewState
import ru.hh.shared.core.mvvm_compose.rememberViewModel
import ru.hh.shared.core.mvvm_compose.subscribeAsState
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.rememberAlertStateV1
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.SuggestNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout.AlrorixSelectBottomSheetLayout
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated.BottomSheetBackPressedConsumer
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The profile's driving experience sheet: the vehicle and the driver licence categories as a
 * checkbox select, and saving; the profile's unsaved changes alert before leaving with changes.
 */
@Parcelize
class EditDriverExperienceBottomSheetScreen(
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        // The key is copied into a local so the module lambda binds this screen's key.
        val key = screenKey
        ProvideScope(
            moduleProvider = {
                module {
                    // The view model takes this key as the sheet key for its dismissible and
                    // back-press calls on the consumer, and the back handling below uses the same
                    // key.
                    bind<ScreenKey>().toInstance(key)
                    bind<EditDriverExperienceBottomSheetViewModel>().singleton()
                }
            },
            container = LocalStackNavigation.current,
        ) {
            // Starts and stops the view model in the same way as the other sheets: attach when it
            // enters composition, detach when it leaves, and host finish when the screen is
            // removed.
            val viewModel = rememberViewModel<EditDriverExperienceBottomSheetViewModel>()
            DisposableEffect(viewModel) {
                viewModel.onAttach()
                onDispose { viewModel.onDetach() }
            }
            OnScreenRemoved(tag = "viewModel") { viewModel.onHostFinish() }
            val backPressedConsumer = rememberViewModel<BottomSheetBackPressedConsumer>()
            // The observable is remembered, so it is created once per composition, and the sheet
            // counts as dismissible until its first value arrives. The handler is enabled only
            // when the sheet is not dismissible; the press then goes to the consumer under this
            // key, and the view model turns it into a Back intent.
            val isDismissible by remember { backPressedConsumer.observeDismissible(key) }.subscribeAsState(true)
            BackHandler(enabled = !isDismissible) { backPressedConsumer.onBackPressed(key) }
            // The view model's uiState is the value shown before the first collected state.
            val state by collectViewState(viewModel, viewModel.uiState)
            // Holds the string resource id of the error text, or null while no error has been
            // reported.
            var message by remember { mutableStateOf<Int?>(null) }
            val alertState = rememberAlertStateV1()
            val coroutineScope = rememberCoroutineScope()
            // Saved needs nothing from the screen, ShowError sets the error text, and ShowAlert
            // shows the unsaved-changes alert.
            ObserveEvents(viewModel) { event ->
                when (event) {
                    EditRelocationBottomSheetEvent.Saved -> Unit
                    EditRelocationBottomSheetEvent.ShowError -> message = R.string.profile_driver_experience_save_error
                    EditRelocationBottomSheetEvent.ShowAlert -> alertState.show()
                }
            }
            Box(modifier = modifier.fillMaxWidth().testTag("edit_driver_experience")) {
                // While state.isPending is true, a tap neither toggles a row nor saves. The
                // checkbox callback's middle argument is not used.
                AlrorixSelectBottomSheetLayout(
                    spec = state.selectSpec,
                    navigationBarSpec = SuggestNavigationBarSpec(
                        title = NavigationBarTitleSpec.Static(title = TextRes.fromRes(R.string.profile_section_additionally)),
                    ),
                    onCheckedChange = { id, _, checked -> if (!state.isPending) viewModel.onCheckedChange(id, checked) },
                    onApplyButtonClick = { if (!state.isPending) viewModel.save() },
                )
                // A Box lays its children over one another, so this text is drawn over the select
                // layout at its top start.
                message?.let { AlrorixText(spec = MTextSpec(stringResource(it), AlrorixTextTypography.LabelRegular2)) }
                // matchParentSize takes the Box's size, as measured from its other children,
                // without changing that size, so the alert spans the whole sheet.
                Box(modifier = Modifier.matchParentSize()) {
                    // Each button launches the alert's hide() and then calls the view model
                    // straight away, without waiting for the hide to finish. The primary button
                    // saves with close-after-save, and the secondary one cancels the editing.
                    ContentChangedAlert(
                        onPrimaryButtonClick = {
                            coroutineScope.launch { alertState.hide() }
                            viewModel.save()
                        },
                        onSecondaryButtonClick = {
                            coroutineScope.launch { alertState.hide() }
                            viewModel.cancelEditing()
                        },
                        state = alertState,
                    )
                }
            }
        }
    }
}
