/*
 * Shows a salary-editing bottom sheet as a Modo screen, backed by its own Toothpick scope that
 * supplies the feature, view model, screen key, params and screen-shown plugin. The view model
 * comes from that scope, follows the screen's start and stop events and is told when the screen is
 * removed. Its UI state feeds the content composable, whose callbacks go back to the view model or
 * hide the sheet. The screen is parcelable by writing params then screenKey, which CREATOR reads
 * back in that same order.
 */
package ru.hh.shared.feature.alrorix.edit_salary_dialog.presentation

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import com.github.terrakok.modo.model.OnScreenRemoved
import kotlinx.coroutines.launch
import ru.hh.shared.core.model.edit_salary_dialog.EditSalaryParams
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.modo.ProvideScopeContentScope
import ru.hh.shared.core.modo.createScreenScope
import ru.hh.shared.core.mvvm_compose.collectViewState
import ru.hh.shared.core.ui.framework.fragment_plugin.common.screen_shown.ScreenShownPlugin
import ru.hh.shared.core.ui.framework.fragment_plugin.common.screen_shown.ScreenShownPluginWrapper
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetState
import ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated.OnBottomSheetDismissEffect
import ru.hh.shared.feature.alrorix.edit_salary_dialog.analytics.di.EditSalaryDialogScreenShownPluginProvider
import ru.hh.shared.feature.alrorix.edit_salary_dialog.domain.EditSalaryDialogFeature
import ru.hh.shared.feature.alrorix.edit_salary_dialog.presentation.compose.EditSalaryDialogScreenContent
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

public class EditSalaryDialogScreen(
    private val params: EditSalaryParams,
    override val screenKey: ScreenKey = generateScreenKey()
) : Screen {
    @Composable public override fun Content(modifier: Modifier) {
        val bottomSheetState = LocalBottomSheetState.current
        val coroutineScope = rememberCoroutineScope()
        val parentScope = LocalDiScope.current
        // The child scope hangs off the scope in LocalDiScope, so bindings not declared here
        // resolve from the parent; the singletons below are single only within this screen scope.
        val screenScope = createScreenScope(this, parentScope) {
            module {
                bind<EditSalaryDialogFeature>().singleton()
                bind<EditSalaryDialogScreenViewModel>().singleton()
                bind<ScreenKey>().toInstance(screenKey)
                bind<EditSalaryParams>().toInstance(params)
                bind<ScreenShownPlugin>().toProvider(EditSalaryDialogScreenShownPluginProvider::class).singleton()
            }
        }
        val screenContentScope = remember(screenScope) { ProvideScopeContentScope(screenScope) }
        CompositionLocalProvider(LocalDiScope provides screenScope) {
            val toothpickScope = LocalDiScope.current
            // Resolved once and kept by remember; because the view model is bound as a singleton,
            // a later lookup in the same scope would yield the same instance anyway.
            val viewModel = remember { toothpickScope.getInstance(EditSalaryDialogScreenViewModel::class.java) }
            LifecycleScreenEffect {
                LifecycleEventObserver { _, event ->
                    when (event) {
                        // The view model is attached only between ON_START and ON_STOP, so it can
                        // be attached and detached several times while the screen stays on the
                        // stack.
                        Lifecycle.Event.ON_START -> viewModel.onAttach()
                        Lifecycle.Event.ON_STOP -> viewModel.onDetach()
                        else -> Unit
                    }
                }
            }
            // Runs only when the screen leaves navigation, unlike onDetach, which also fires on a
            // plain stop.
            OnScreenRemoved("viewModel") { viewModel.onHostFinish() }
            // The state built from params is shown until the view model emits its own.
            val state by collectViewState(viewModel, EditSalaryDialogUiState(params))
            // rememberSaveable keeps the flag across activity recreation, so a sheet dismissed
            // after a save still skips onDismiss.
            var isSaved by rememberSaveable { mutableStateOf(false) }
            ScreenShownPluginWrapper(LocalDiScope.current)
            // Null title or button text falls back to string resources; a salary amount of 50000
            // prefills "50000", while 0 or below leaves the field empty.
            EditSalaryDialogScreenContent(
                params.title ?: stringResource(R.string.edit_salary_dialog_title),
                params.actionButtonText ?: stringResource(R.string.edit_salary_dialog_action_button),
                if (params.salary.amount > 0) params.salary.amount.toString() else "",
                state.currencySymbol,
                state.currencyChips,
                viewModel::onCurrencySelect,
                viewModel::onFieldValueChange,
                {
                    // Set before onSaveClick, so any dismissal that follows the save already sees
                    // the flag as true.
                    isSaved = true
                    viewModel.onSaveClick()
                },
                { coroutineScope.launch { bottomSheetState.hide() } },
                modifier
            )
            // A dismissal that follows a save is not reported to the view model
            OnBottomSheetDismissEffect {
                if (!isSaved) {
                    viewModel.onDismiss()
                }
            }
        }
    }

    override fun describeContents(): Int = 0
    /**
     * Field order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(params, flags)
        dest.writeParcelable(screenKey, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<EditSalaryDialogScreen> = object : Parcelable.Creator<EditSalaryDialogScreen> {
            // The !! makes restoring fail with an exception if either value reads back as null.
            override fun createFromParcel(parcel: Parcel): EditSalaryDialogScreen = EditSalaryDialogScreen(parcel.readParcelable(EditSalaryDialogScreen::class.java.classLoader)!!, parcel.readParcelable<ScreenKey>(EditSalaryDialogScreen::class.java.classLoader)!!)
            override fun newArray(size: Int): Array<EditSalaryDialogScreen?> = arrayOfNulls(size)
        }
    }
}
