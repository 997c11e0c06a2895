/*
 * Shows a bottom sheet listing the actions in NorleTecActionsParams and passes the tapped one to
 * NorleTecActionsViewModel. On composition it builds a Toothpick child scope under the parent
 * LocalDiScope that holds the params and a singleton view model, then resolves the view model and
 * the analytics from that scope. The view model is attached and detached with the screen lifecycle
 * and given a callback for when the screen is removed. The analytics observer reports the screen
 * as shown on each start. A click hides the sheet first, and only then is the label mapped back to
 * an action. The screen writes its params and key to a Parcel so navigation can recreate it.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.vacancy_info_actions

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import com.github.terrakok.modo.model.ScreenModelStore
import com.github.terrakok.modo.model.DependencyHolder
import com.github.terrakok.modo.model.DependencyEntry
import kotlinx.coroutines.launch
import ru.hh.applicant.feature.vacancy_info.analytics.VacancyActionsBottomSheetAnalytics
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.model.additional_actions.NorleTecActionsParams
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.modo.ProvideScopeContentScope
import ru.hh.shared.core.modo.rememberScreenScope
import ru.hh.shared.core.mvvm.viewmodel.BaseViewModel
import ru.hh.shared.core.ui.alrorix.component.action_list.ActionListSpec
import ru.hh.shared.core.ui.alrorix.component.action_list.AlrorixActionList
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetState
import ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated.BottomSheetScreenV1
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The screen key defaults to a freshly generated one, but the Parcel creator passes the saved key
 * back in, so a restored screen keeps its identity.
 */
class NorleTecActionsScreen(
    private val params: NorleTecActionsParams,
    override val screenKey: ScreenKey = generateScreenKey()
) : BottomSheetScreenV1(screenKey) {

    @Composable
    override fun BottomSheetContent() {
        NorleTecActionsContent()
    }

    @Composable
    private fun NorleTecActionsContent() {
        val parentScope = LocalDiScope.current
        // Binding the view model as a singleton means every lookup in this scope returns the same
        // instance, which holds only while the screen scope is reused.
        val screenScope = rememberScreenScope(parentScope) {
            module {
                bind<NorleTecActionsParams>().toInstance(params)
                bind<NorleTecActionsViewModel>().singleton()
            }
        }
        // Keyed on screenScope, so the content scope is rebuilt only when a different screen scope
        // is produced.
        val contentScope = remember(screenScope) { ProvideScopeContentScope(screenScope) }

        // Content below reads LocalDiScope as screenScope, so the view model and analytics looked up
        // further down come from this screen's own bindings.
        CompositionLocalProvider(LocalDiScope provides screenScope) {
            with(contentScope) {
                val bottomSheetState = LocalBottomSheetState.current
                val coroutineScope = rememberCoroutineScope()

                val scope = LocalDiScope.current
                val viewModel = remember { scope.getInstance(NorleTecActionsViewModel::class.java) }
                registerViewModelAsLifecycleObserver(viewModel)

                val analytics = remember(scope) {
                    // Resolves the unnamed binding and casts it to ScreenAnalytics; a binding of
                    // another type would throw ClassCastException here.
                    scope.getInstance(VacancyActionsBottomSheetAnalytics::class.java, null) as ScreenAnalytics
                }
                RegisterAnalytics(analytics)

                // Rebuilt only when the number of actions changes (say 3 becomes 4) and otherwise
                // restored from saved state, so a same-size change in labels would keep the old
                // spec.
                val spec = rememberSaveable(params.actions.size) {
                    ActionListSpec(params.actions.map { it.spec })
                }

                AlrorixActionList(
                    spec = spec,
                    onActionClick = { clickedAction ->
                        coroutineScope.launch {
                            // The sheet is hidden before the action runs, so the view model acts
                            // only after the sheet has started closing.
                            bottomSheetState.hide()
                        }.invokeOnCompletion {
                            // invokeOnCompletion also fires if the hide is cancelled or fails, so
                            // the action still runs. A label with no matching action is ignored.
                            params.findActionByLabel(clickedAction.label)
                                ?.let {
                                    viewModel.handleAction(it)
                                    // Никакие действия из screen не производим всё на уровне vm
                                }
                        }
                    }
                )
            }
        }
    }

    @Composable
    private fun registerViewModelAsLifecycleObserver(viewModel: BaseViewModel<Unit>) {
        // Attaches and detaches the view model together with the screen lifecycle
        LifecycleScreenEffect { ViewModelLifecycleObserver(viewModel) }
        // Notifies the view model once the screen is removed from the navigation
        LaunchedEffect("viewModel") {
            val onScreenRemoved: (Unit) -> Unit = { viewModel.onHostFinish() }
            // The key combines this screen with two fixed strings, so each screen instance gets
            // one callback entry.
            val key = ScreenModelStore.getDependencyKey(this@NorleTecActionsScreen, "OnScreenRemovedCallBack", "viewModel")
            ScreenModelStore.assertGetDependencyAllowed(key, ScreenModelStore.dependencies[key])
            // getOrPut keeps the first entry for the key, so running again reuses the callback
            // captured the first time instead of adding a second one.
            val dependency = ScreenModelStore.dependencies.getOrPut(key) {
                DependencyEntry(
                    ScreenModelStore.dependencyCounter.getAndIncrement(),
                    DependencyHolder(Unit) { value: Any -> onScreenRemoved(value as Unit) }
                )
            }
            dependency.holder.value as Unit
        }
    }

    @Composable
    private fun RegisterAnalytics(analytics: ScreenAnalytics) {
        val extra: Map<String, Any> = emptyMap()
        val currentLifecycleOwner = LocalLifecycleOwner.current
        // Keyed on Unit, so the observer is added once when the content enters composition and
        // removed when it leaves. A lifecycle that is already started sends ON_START to it right
        // away.
        DisposableEffect(Unit) {
            val observer = ScreenShownObserver(analytics, extra)
            currentLifecycleOwner.lifecycle.addObserver(observer)

            ScreenShownDisposable(currentLifecycleOwner, observer)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NorleTecActionsScreen> = object : Parcelable.Creator<NorleTecActionsScreen> {
            override fun createFromParcel(parcel: Parcel): NorleTecActionsScreen {
                // Reads in the same order writeToParcel writes: params, then the key. A null value
                // fails at the !! assertion.
                val params = parcel.readParcelable<NorleTecActionsParams>(NorleTecActionsScreen::class.java.classLoader)!!
                val screenKey = parcel.readParcelable<ScreenKey>(NorleTecActionsScreen::class.java.classLoader)!!
                return NorleTecActionsScreen(params, screenKey)
            }

            override fun newArray(size: Int): Array<NorleTecActionsScreen?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Zero means that neither value written to the Parcel carries file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(params, flags)
        parcel.writeParcelable(screenKey, flags)
    }
}
