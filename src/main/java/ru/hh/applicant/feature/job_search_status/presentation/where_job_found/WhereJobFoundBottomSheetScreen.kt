/*
 * Shows the "where job found" bottom sheet as a Modo screen that can be written to and restored
 * from a Parcel. Content builds a Toothpick child scope from the GartaTraFacade scope and a module
 * of screen bindings, then takes the view model from it. Screen lifecycle events drive onAttach
 * and onDetach, a ScreenModelStore entry calls onHostFinish when the screen is removed, and back
 * press or close hide the sheet before calling onClose. When the sheet turns hidden after being
 * visible, a WhereJobFoundRoute command carrying the same params is dispatched through the outer
 * deps.
 */
package ru.hh.applicant.feature.job_search_status.presentation.where_job_found

import android.os.Parcel
import android.os.Parcelable
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import com.github.terrakok.modo.model.ScreenModelStore
import com.github.terrakok.modo.model.DependencyHolder
import com.github.terrakok.modo.model.DependencyEntry
import commands.ChooseJobSearchStatusCommands
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import ru.hh.applicant.feature.job_search_status.GartaTraFacade
import ru.hh.applicant.feature.job_search_status.analytics.WhereJobFoundAnalytics
import ru.hh.applicant.feature.job_search_status.di.outer.GartaTraDeps as JobSearchStatusDeps
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.modo.ProvideScopeContentScope
import ru.hh.shared.core.modo.rememberScreenScope
import ru.hh.shared.core.mvvm_compose.disposableRestate
import ru.hh.shared.core.ui.framework.fragment_plugin.common.screen_shown.ScreenShownPlugin
import ru.hh.shared.core.ui.framework.fragment_plugin.common.screen_shown.ScreenShownPluginWrapper
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetValue
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.rememberBottomSheetState
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

internal class WhereJobFoundBottomSheetScreen(
    override val screenKey: ScreenKey = generateScreenKey(),
    private val params: WhereJobFoundParams
) : Screen {
    /**
     * The write order, screen key then params, must match the read order in createFromParcel, or
     * restoring reads the wrong types.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(screenKey, flags)
        parcel.writeSerializable(params)
    }
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<WhereJobFoundBottomSheetScreen> {
        override fun createFromParcel(source: Parcel) =
            WhereJobFoundBottomSheetScreen(
                screenKey = source.readParcelable<ScreenKey>(WhereJobFoundBottomSheetScreen::class.java.classLoader)!!,
                params = source.readSerializable() as WhereJobFoundParams
            )

        override fun newArray(size: Int) = arrayOfNulls<WhereJobFoundBottomSheetScreen>(size)
    }

    @Composable
    override fun Content(
        modifier: Modifier
    ) {
        // The module factory is remembered per screen instance, so recomposition passes the same
        // lambda and reuses the existing scope.
        val scope =
            rememberScreenScope(GartaTraFacade().scope, remember(this) { { provideWhereJobFoundScreenModule(params) } })
        val contentScope = remember(scope) { ProvideScopeContentScope(scope) }
        CompositionLocalProvider(
            LocalDiScope provides scope
        ) {
            val diScope = LocalDiScope.current
            val parentScreen = this@WhereJobFoundBottomSheetScreen
            val providedScope = LocalDiScope.current
            // The module binds the view model as a singleton, so this returns the instance shared
            // with everything else in the scope.
            val viewModel = remember { providedScope.getInstance(WhereJobFoundViewModel::class.java) }
            // Attaching on ON_START and detaching on ON_STOP keeps the view model active only
            // while the screen is started.
            parentScreen.LifecycleScreenEffect {
                LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_START -> {
                            viewModel.onAttach()
                        }

                        Lifecycle.Event.ON_STOP -> {
                            viewModel.onDetach()
                        }

                        else -> {}
                    }
                }
            }
            LaunchedEffect("viewModel") {
                // registers a callback that tells the view model when the screen has been removed
                val onScreenRemoved: (Unit) -> Unit = { viewModel.onHostFinish() }
                // The key is built from this screen and fixed names, and getOrPut stores the entry
                // only when the key is absent, so the callback is registered once per screen.
                val key = ScreenModelStore.getDependencyKey(parentScreen, "OnScreenRemovedCallBack", "viewModel")
                ScreenModelStore.assertGetDependencyAllowed(key, ScreenModelStore.dependencies[key])
                ScreenModelStore.dependencies.getOrPut(key) {
                    DependencyEntry(ScreenModelStore.dependencyCounter.getAndIncrement(), DependencyHolder(Unit) { onScreenRemoved(it as Unit) })
                }.holder.value as Unit
            }
            val scope = rememberCoroutineScope()
            val bottomSheetState = rememberBottomSheetState(skipHalfExpanded = false)
            // Starts with an empty title and an empty list until the view model provides a state.
            val state = viewModel.disposableRestate(UiState("", emptyList()))
            ScreenShownPluginWrapper(LocalDiScope.current)

            // Enabled only while the sheet is not hidden; hiding is awaited first, so onClose runs
            // after the sheet has finished hiding.
            BackHandler(bottomSheetState.currentValue != BottomSheetValue.Hidden) {
                scope.launch {
                    bottomSheetState.hide()
                    viewModel.onClose()
                }
            }
            WhereJobFoundBottomSheet(
                state = bottomSheetState,
                uiState = state.value,
                experimentVariant = params.experimentVariant,
                onClose = {
                    scope.launch {
                        bottomSheetState.hide()
                        viewModel.onClose()
                    }
                },
                modifier = modifier
            )

            // Keyed on the sheet state object, so the sheet is shown once when it is first
            // composed.
            LaunchedEffect(bottomSheetState) {
                bottomSheetState.show()
            }

            val hidden = bottomSheetState.isHidden
            // Collection starts only when this effect runs while the sheet is visible. For
            // example, the sheet begins hidden, so the first run does nothing; after show() sets
            // hidden to false, the effect restarts and watches for the value to turn true again,
            // which passes the filter.
            LaunchedEffect(hidden) {
                if (!bottomSheetState.isHidden) {
                    snapshotFlow { bottomSheetState.isHidden }.distinctUntilChanged()
                        .filter { it }
                        .collect {
                            diScope.getInstance(JobSearchStatusDeps::class.java, null)
                                .dispatch(ChooseJobSearchStatusCommands.WhereJobFoundRoute(params))
                        }
                }
            }
        }
    }

    /**
     * The params are bound as a ready instance, analytics and the view model as scope singletons,
     * and ScreenShownPlugin is built by its provider class once per scope.
     */
    private fun provideWhereJobFoundScreenModule(params: WhereJobFoundParams) = module {
        bind<WhereJobFoundParams>().toInstance(params)
        bind<WhereJobFoundAnalytics>().singleton()
        bind<WhereJobFoundViewModel>().singleton()
        bind<ScreenShownPlugin>().toProvider(WhereJobFoundScreenShownProvider::class).singleton()
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<WhereJobFoundBottomSheetScreen> = Creator()
    }
}
