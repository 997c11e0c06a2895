/*
 * Shows the personal info sheet as a stack screen whose first screen is the fields screen. Its
 * scope binds this sheet's key, and binds the edit feature and the view model as singletons shared
 * by every screen on the stack. Content starts and stops the view model with the composition. It
 * routes back presses either to the back-pressed consumer, while the sheet is not dismissible, or
 * to popping the stack. It maps the view model's outputs to hiding the sheet or to a message text.
 * Only the nav model is written to the parcel and read back from it.
 */
package ru.hh.applicant.feature.profile.presentation.screens.edit_personal_info

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.BackHandler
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.model.OnScreenRemoved
import com.github.terrakok.modo.stack.StackAction
import com.github.terrakok.modo.stack.StackNavModel
import com.github.terrakok.modo.stack.StackScreen
import com.github.terrakok.modo.stack.StackState
import com.github.terrakok.modo.stack.back
import kotlinx.coroutines.launch
import ru.hh.applicant.feature.profile.R
import ru.hh.applicant.feature.profile.domain.edit_personal_info.feature.EditPersonalInfoFeature
import ru.hh.shared.core.modo.ProvideScope
import ru.hh.shared.core.mvvm_compose.ObserveEvents
import ru.hh.shared.core.mvvm_compose.rememberViewModel
import ru.hh.shared.core.mvvm_compose.subscribeAsState
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetState
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated.BottomSheetBackPressedConsumer
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The profile's personal info sheet. It holds its own stack, the fields first, so that the
 * screens they open (the city and metro suggests, the countries select, the gender and birth date,
 * the unsaved changes alert) share its scope and its edit feature. Its view model's outputs: the
 * sheet hides on Exit (and its host closes it), and tells its messages under the stack.
 */
class EditPersonalInfoBottomSheetScreen(
    private val navModel: NavModel<StackState, StackAction> = StackNavModel(EditPersonalInfoFieldsScreen()),
) : StackScreen(navModel) {

    @Composable
    override fun Content(modifier: Modifier) {
        // The key is copied into a local so the module lambda binds this sheet's own key.
        val sheetKey = screenKey
        val bottomSheetState = LocalBottomSheetState.current
        val coroutineScope = rememberCoroutineScope()
        ProvideScope(
            moduleProvider = {
                module {
                    // Bound so that the scope's classes can get this sheet's key; the back
                    // handling below passes the same key to the consumer.
                    bind<ScreenKey>().toInstance(sheetKey)
                    // One feature and one view model per scope, so the fields screen and the
                    // screens it opens see the same edit state.
                    bind<EditPersonalInfoFeature>().singleton()
                    bind<EditPersonalInfoBottomSheetViewModel>().singleton()
                }
            },
            container = this,
        ) {
            // Starts and stops the view model: attach when it enters composition, detach when it
            // leaves, and host finish when the screen is removed.
            val viewModel = rememberViewModel<EditPersonalInfoBottomSheetViewModel>()
            DisposableEffect(viewModel) {
                viewModel.onAttach()
                onDispose { viewModel.onDetach() }
            }
            OnScreenRemoved(tag = "viewModel") { viewModel.onHostFinish() }
            // While something is unsaved, the sheet's back press goes to the view model, which asks first.
            val backPressedConsumer = rememberViewModel<BottomSheetBackPressedConsumer>()
            // The sheet counts as dismissible until the first value arrives.
            val isDismissible by remember { backPressedConsumer.observeDismissible(sheetKey) }.subscribeAsState(true)
            BackHandler(enabled = !isDismissible) { backPressedConsumer.onBackPressed(sheetKey) }
            // A screen the fields opened goes back to them first.
            BackHandler(enabled = navigationState.stack.size > 1) { back() }
            // The context is read during composition because the event callback is not composable
            // and still has to resolve strings.
            val context = LocalContext.current
            // Holds the resolved text shown under the stack, or null when nothing is shown.
            var message by remember { mutableStateOf<String?>(null) }
            // Close clears the text, and Exit launches hide() for the sheet. ShowMessage resolves
            // the resource id it carries. ShowError always shows the same save-error string and
            // does not use the throwable.
            ObserveEvents(viewModel) { output ->
                when (output) {
                    BottomSheetOutput.Close -> message = null
                    BottomSheetOutput.Exit -> coroutineScope.launch { bottomSheetState.hide() }
                    is BottomSheetOutput.ShowMessage -> message = context.getString(output.message)
                    is BottomSheetOutput.ShowError -> message = context.getString(R.string.profile_personal_info_save_error)
                }
            }
            // The caller's modifier goes on this column, so TopScreenContent is called without
            // one.
            Column(modifier = modifier.fillMaxWidth()) {
                TopScreenContent()
                // The message appears under the stack's content, padded horizontally and tagged
                // for tests.
                message?.let {
                    AlrorixText(
                        spec = MTextSpec(it, AlrorixTextTypography.LabelRegular2),
                        modifier = Modifier.padding(horizontal = 16.dp).testTag("personal_info_bottom_sheet__message"),
                    )
                }
            }
        }
    }

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    override fun describeContents(): Int = 0

    /**
     * Only the nav model is written, because it is the only constructor argument.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeParcelable(navModel, flags)

    companion object CREATOR : Parcelable.Creator<EditPersonalInfoBottomSheetScreen> {
        // Reads the nav model with this class's loader; `!!` throws if it reads back as null.
        override fun createFromParcel(source: Parcel): EditPersonalInfoBottomSheetScreen =
            EditPersonalInfoBottomSheetScreen(source.readParcelable(EditPersonalInfoBottomSheetScreen::class.java.classLoader)!!)

        // The array starts with every slot null, as Parcelable.Creator requires.
        override fun newArray(size: Int): Array<EditPersonalInfoBottomSheetScreen?> = arrayOfNulls(size)
    }
}
