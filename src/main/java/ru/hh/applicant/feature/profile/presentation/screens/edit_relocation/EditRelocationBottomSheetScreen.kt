/*
 * Hosts the relocation sheet in its own DI scope and wires it to
 * EditRelocationBottomSheetViewModel. The scope binds the screen key and a singleton view model.
 * The view model is attached while the content is composed and told when the screen is removed
 * from navigation. Through BottomSheetBackPressedConsumer it receives back presses whenever the
 * sheet is not dismissible. One-shot events set a status message or show the unsaved-changes
 * alert, which sits over the content and either saves or cancels. Nothing is drawn until the
 * relocation options arrive.
 */
package ru.hh.applicant.feature.profile.presentation.screens.edit_relocation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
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
import androidx.compose.ui.unit.dp
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.model.OnScreenRemoved
import com.github.terrakok.modo.stack.LocalStackNavigation
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import relocation_ui.RelocationSelection
import ru.hh.applicant.feature.profile.R
import ru.hh.applicant.feature.profile.presentation.ContentChangedAlert
import ru.hh.applicant.feature.profile.presentation.screens.edit_relocation.model.EditRelocationBottomSheetEvent
import ru.hh.shared.core.modo.ProvideScope
import ru.hh.shared.core.mvvm_compose.ObserveEvents
import ru.hh.shared.core.mvvm_compose.collectViewState
import ru.hh.shared.core.mvvm_compose.rememberViewModel
import ru.hh.shared.core.mvvm_compose.subscribeAsState
import ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated.BottomSheetBackPressedConsumer
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.alert.deprecated.rememberAlertStateV1
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.checkable_card.AlrorixCheckableCard
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The profile's relocation sheet: a card a relocation kind, the cities chosen (a tap takes one
 * off), the region select to add more, and saving; the profile's unsaved changes alert before
 * leaving with changes.
 */
@Parcelize
class EditRelocationBottomSheetScreen(
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val key = screenKey
        ProvideScope(
            moduleProvider = {
                module {
                    // The screen key is bound into the scope, and the same key identifies this
                    // sheet to the back-press consumer below.
                    bind<ScreenKey>().toInstance(key)
                    // singleton() makes every lookup in this scope return one view model, so
                    // rememberViewModel and any other injection share the same instance.
                    bind<EditRelocationBottomSheetViewModel>().singleton()
                }
            },
            container = LocalStackNavigation.current,
        ) {
            val viewModel = rememberViewModel<EditRelocationBottomSheetViewModel>()
            // Keyed on the view model: onAttach runs when it enters composition, and onDetach runs
            // when it leaves or the view model changes.
            DisposableEffect(viewModel) {
                viewModel.onAttach()
                onDispose { viewModel.onDetach() }
            }
            // onHostFinish is tied to the screen's removal from navigation, which is separate from
            // leaving composition.
            OnScreenRemoved(tag = "viewModel") { viewModel.onHostFinish() }
            // While something is unsaved, the sheet's back press goes to the view model, which asks first.
            val backPressedConsumer = rememberViewModel<BottomSheetBackPressedConsumer>()
            // Starts as dismissible, so the handler stays off until the consumer reports otherwise
            // for this key.
            val isDismissible by remember { backPressedConsumer.observeDismissible(key) }.subscribeAsState(true)
            // While the sheet is not dismissible, the system back press goes to the consumer for
            // this key instead of closing the sheet.
            BackHandler(enabled = !isDismissible) { backPressedConsumer.onBackPressed(key) }
            val state by collectViewState(viewModel, viewModel.uiState)
            // Holds a string resource id, and null shows no message. It uses remember, not
            // rememberSaveable, so it is lost if the screen is recreated.
            var message by remember { mutableStateOf<Int?>(null) }
            val alertState = rememberAlertStateV1()
            val coroutineScope = rememberCoroutineScope()
            // Saved and ShowError replace any earlier message. ShowAlert only shows the alert and
            // leaves the message as it was.
            ObserveEvents(viewModel) { event ->
                when (event) {
                    EditRelocationBottomSheetEvent.Saved -> message = R.string.profile_relocation_saved
                    EditRelocationBottomSheetEvent.ShowError -> message = R.string.profile_relocation_save_error
                    EditRelocationBottomSheetEvent.ShowAlert -> alertState.show()
                }
            }
            // The sheet opens at its full height once the relocation kinds are there: a sheet that
            // grows much after it rose settles closed.
            if (state.optionItems.isEmpty()) return@ProvideScope
            Box(modifier = modifier.fillMaxWidth()) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("edit_relocation"),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    AlrorixText(spec = MTextSpec(stringResource(R.string.profile_relocation_title), AlrorixTextTypography.SubtitleSemibold1))
                    // Every card is disabled while state.isEditable is false, and any check change
                    // goes to toggleItemSelection.
                    state.optionItems.forEach { item ->
                        AlrorixCheckableCard(
                            spec = item.cardSpec.copy(enabled = state.isEditable),
                            onCheckedChange = viewModel::toggleItemSelection,
                            modifier = Modifier.testTag("edit_relocation_option_${item.cardSpec.id}"),
                        ) {
                            AlrorixText(spec = item.label)
                        }
                    }
                    (state.relocationState as? RelocationSelection.WithAreas)?.let { withAreas ->
                        withAreas.cities.forEach { city ->
                            AlrorixText(
                                spec = MTextSpec(city, AlrorixTextTypography.LabelRegular2),
                                modifier = Modifier.testTag("edit_relocation_city_$city").clickable(enabled = state.isEditable) {
                                    // A tap passes the city's name to selectRegion. The rows
                                    // ignore taps while the sheet is not editable.
                                    viewModel.selectRegion(city)
                                },
                            )
                        }
                        AlrorixButton(
                            spec = ButtonSpec(ButtonSpec.State(TextRes.fromRes(R.string.profile_relocation_add_region)), mode = ButtonSpec.Mode.Secondary),
                            onClick = viewModel::openRegionSelect,
                            modifier = Modifier.testTag("edit_relocation_add_region"),
                        )
                    }
                    message?.let { AlrorixText(spec = MTextSpec(stringResource(it), AlrorixTextTypography.LabelRegular2)) }
                    // This button is not gated on isEditable, so every tap reaches saveRelocation.
                    AlrorixButton(
                        spec = ButtonSpec(ButtonSpec.State(TextRes.fromRes(R.string.profile_relocation_save)), style = ButtonSpec.Style.Accent),
                        onClick = { viewModel.saveRelocation() },
                        modifier = Modifier.testTag("edit_relocation_save"),
                    )
                }
                // Over the sheet's content, within its size.
                Box(modifier = Modifier.matchParentSize()) {
                    // Each button launches the alert's hide and calls the view model at once,
                    // without waiting for the hide to finish. The primary button saves with
                    // fromAlert = true, and the secondary one cancels editing.
                    ContentChangedAlert(
                        onPrimaryButtonClick = {
                            coroutineScope.launch { alertState.hide() }
                            viewModel.saveRelocation(fromAlert = true)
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
