/*
 * Shows the additional language sheet as a stack screen whose first screen is the fields screen.
 * Its dependency scope binds the params instance, and binds the edit feature and the view model as
 * singletons, so every screen on the stack resolves the same view model. Content starts and stops
 * the view model with the composition. It chooses one of two back handlers by stack depth and
 * hides the bottom sheet once on the first view-model event. The parcel code writes the params and
 * then the nav model, and reads them back in that order. The fields screen renders the view
 * model's UI state, and SheetButton gives each button its width, style and test tag.
 */
package ru.hh.applicant.feature.profile.presentation.screens.edit_additional_language

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.model.OnScreenRemoved
import com.github.terrakok.modo.stack.StackAction
import com.github.terrakok.modo.stack.StackNavModel
import com.github.terrakok.modo.stack.StackScreen
import com.github.terrakok.modo.stack.StackState
import com.github.terrakok.modo.stack.back
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.profile.R
import ru.hh.applicant.feature.profile.domain.EditLanguagesFeature
import ru.hh.shared.core.modo.ProvideScope
import ru.hh.shared.core.mvvm_compose.ObserveEvents
import ru.hh.shared.core.mvvm_compose.collectViewState
import ru.hh.shared.core.mvvm_compose.rememberViewModel
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetState
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The profile's additional language sheet, adding a language or editing one of [params]. It holds
 * its own stack, the fields first, so that the language and level selects they open share its
 * scope and its edit feature; it closes when its view model says so.
 */
class EditAdditionalLanguageBottomSheetScreen(
    private val params: EditAdditionalLanguageBottomSheetParams,
    private val navModel: NavModel<StackState, StackAction> = StackNavModel(EditAdditionalLanguageFieldsScreen()),
) : StackScreen(navModel) {

    /**
     * The bottom sheet state and a composition-bound coroutine scope are taken before the scope is
     * provided, because hide() suspends and has to be launched from the non-composable event
     * callback.
     */
    @Composable
    override fun Content(modifier: Modifier) {
        val bottomSheetState = LocalBottomSheetState.current
        val coroutineScope = rememberCoroutineScope()
        ProvideScope(
            moduleProvider = {
                module {
                    // The params are bound as the instance itself, so whatever the scope builds
                    // gets the mode and language id this sheet was opened with.
                    bind<EditAdditionalLanguageBottomSheetParams>().toInstance(params)
                    // With singleton bindings the scope makes one feature and one view model. The
                    // fields screen's own rememberViewModel call therefore gets the same view
                    // model that this Content starts and stops.
                    bind<EditLanguagesFeature>().singleton()
                    bind<EditAdditionalLanguageBottomSheetViewModel>().singleton()
                }
            },
            container = this,
        ) {
            val viewModel = rememberViewModel<EditAdditionalLanguageBottomSheetViewModel>()
            // The effect is keyed on the view model: onAttach runs when the effect enters
            // composition, and onDetach runs when it leaves or when the key changes.
            DisposableEffect(viewModel) {
                viewModel.onAttach()
                onDispose { viewModel.onDetach() }
            }
            // onDetach runs every time the effect leaves composition, while this callback, which
            // finishes the view model's host, is tied to the screen's removal.
            OnScreenRemoved(tag = "viewModel") { viewModel.onHostFinish() }
            // The two enabled conditions cannot hold at once, so exactly one handler takes a back
            // press. At depth 1 only the fields are shown, so back goes to the view model instead
            // of popping.
            BackHandler(enabled = navigationState.stack.size == 1) { viewModel.onBackClick() }
            // A select the fields opened goes back to them first.
            BackHandler(enabled = navigationState.stack.size > 1) { back() }
            // A remembered one-element array is a plain mutable holder rather than Compose state,
            // so setting it triggers no recomposition, and the flag survives recompositions. For
            // example, if Close and then Dismiss both arrive, the first one sets the flag and
            // launches hide(), and the second finds the flag already true and does nothing. Each
            // event type reaches the same branch.
            val closing = remember { booleanArrayOf(false) }
            // A button's close and the feature's are one: the sheet closes once.
            ObserveEvents(viewModel) {
                if (!closing[0]) {
                    closing[0] = true
                    coroutineScope.launch { bottomSheetState.hide() }
                }
            }
            // Renders the screen on top of this sheet's stack: the fields, or a select they
            // opened.
            TopScreenContent(modifier)
        }
    }

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order, params then nav model, is what createFromParcel relies on when it reads.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(params, flags)
        dest.writeParcelable(navModel, flags)
    }

    companion object CREATOR : Parcelable.Creator<EditAdditionalLanguageBottomSheetScreen> {
        override fun createFromParcel(source: Parcel): EditAdditionalLanguageBottomSheetScreen {
            // This class's loader reads both values. The `!!` throws if either one reads back as
            // null.
            val loader = EditAdditionalLanguageBottomSheetScreen::class.java.classLoader
            return EditAdditionalLanguageBottomSheetScreen(source.readParcelable(loader)!!, source.readParcelable(loader)!!)
        }

        /**
         * The array starts with every slot null, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<EditAdditionalLanguageBottomSheetScreen?> = arrayOfNulls(size)
    }
}

/** The additional language sheet's fields and its buttons: save, or edit and delete for a language the profile holds. */
@Parcelize
class EditAdditionalLanguageFieldsScreen(
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    /**
     * This screen provides no scope of its own. It is rendered through TopScreenContent inside the
     * sheet's ProvideScope, so it resolves that scope's singleton view model.
     */
    @Composable
    override fun Content(modifier: Modifier) {
        val viewModel = rememberViewModel<EditAdditionalLanguageBottomSheetViewModel>()
        // getUiState() is the value shown before the first collected state.
        val state by collectViewState(viewModel, viewModel.getUiState())
        Column(modifier = modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            EditAdditionalLanguageContent(state.items, viewModel::onTypeSelected, rememberScrollState())
            Column(modifier = Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                // In edit mode the accent Save button is shown; otherwise the neutral Edit button
                // is. The Save tap is dropped unless isSaveEnabled is true, so in edit mode with
                // the level not yet chosen the button still shows but does nothing.
                if (state.isEditMode) {
                    SheetButton(R.string.profile_personal_info_save, "save", ButtonSpec.Style.Accent) { if (state.isSaveEnabled) viewModel.onSaveClick() }
                } else {
                    SheetButton(R.string.profile_edit_language_edit, "edit", ButtonSpec.Style.Neutral, viewModel::onEditClick)
                }
                // The converter makes this visibility depend only on whether an edited id exists,
                // so the Delete button can show next to either Save or Edit.
                if (state.isDeleteVisible) {
                    SheetButton(R.string.profile_edit_language_delete, "delete", ButtonSpec.Style.Negative, viewModel::onDeleteClick)
                }
            }
        }
    }
}

/**
 * A full-width button labelled from a string resource. Its test tag is the given tag with a
 * prefix, so "save" becomes "edit_additional_language_save".
 */
@Composable
private fun SheetButton(label: Int, tag: String, style: ButtonSpec.Style, onClick: () -> Unit) {
    AlrorixButton(
        spec = ButtonSpec(ButtonSpec.State(TextRes.fromRes(label)), style = style),
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().testTag("edit_additional_language_$tag"),
    )
}
