/*
 * Shows the auto-response filters screen, restorable from a parcel with its filter params.
 * Content() builds a child DI scope that binds those params, the view model and the feature, and
 * resolves the view model from that scope. It then ties the view model's attach and detach to the
 * screen's start and stop, and registers an on-removed callback in ScreenModelStore. It sends
 * screen-shown analytics on each start and renders the filter content from the view model's state
 * and lists. Reset and apply clicks go back to the view model.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.filters

import analytics.AnalyticsContext
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import com.github.terrakok.modo.model.ScreenModelStore
import com.github.terrakok.modo.model.DependencyHolder
import com.github.terrakok.modo.model.DependencyEntry
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.negotiation.auto_response.analytics.AutoResponseFiltersAnalytics
import ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.model.FiltersParams
import ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.mvi.AutoResponseFilterFeature
import ru.hh.applicant.feature.negotiation.auto_response.presentation.filters.view_model.AutoResponseFiltersViewModel
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.modo.ProvideScopeContentScope
import ru.hh.shared.core.modo.createScreenScope
import ru.hh.shared.core.mvvm_compose.subscribeAsState
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * Both constructor properties go into the parcel, so a restored screen keeps its params and key; a
 * new key is generated only when none is passed.
 */
@Parcelize
public class AutoResponseFiltersScreen public constructor(
    private val params: FiltersParams,
    public override val screenKey: ScreenKey = generateScreenKey()
) : Screen {

    @Composable
    @Suppress("FunctionName")
    public override fun Content(modifier: Modifier) {
        val scope = LocalDiScope.current
        // The child scope hangs off the parent scope and binds the view model and feature as
        // singletons, so every lookup in this scope returns the same view model instance.
        val scopes = createScreenScope(this, scope) {
            module {
                bind<FiltersParams>().toInstance(params)
                bind<AutoResponseFiltersViewModel>().singleton()
                bind<AutoResponseFilterFeature>().singleton()
            }
        }
        val contentScope = remember(scopes) {
            ProvideScopeContentScope(scopes)
        }

        // Providing the child scope here makes every LocalDiScope.current read below see these
        // bindings rather than the parent's.
        CompositionLocalProvider(LocalDiScope provides scopes) {
            val currentScope = LocalDiScope.current
            // No remember keys, so the lookup runs once while this composable stays in
            // composition.
            val viewModel = remember {
                currentScope.getInstance(AutoResponseFiltersViewModel::class.java)
            }
            val screen = this@AutoResponseFiltersScreen
            // The view model is attached only between the screen's ON_START and ON_STOP, and may
            // attach and detach many times over the screen's life.
            screen.LifecycleScreenEffect {
                object : LifecycleEventObserver {
                    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
                        when (event) {
                            Lifecycle.Event.ON_START -> viewModel.onAttach()
                            Lifecycle.Event.ON_STOP -> viewModel.onDetach()
                            else -> {}
                        }
                    }
                }
            }

            // Registers a callback that finishes the view model's host once the screen is removed
            LaunchedEffect("viewModel") {
                // The key is built from this screen plus two fixed names, so it is the same on
                // every relaunch for this screen instance.
                val key = ScreenModelStore.getDependencyKey(screen, "OnScreenRemovedCallBack", "viewModel")
                ScreenModelStore.assertGetDependencyAllowed(key, ScreenModelStore.dependencies[key])

                val store = ScreenModelStore.dependencies
                // An entry is created only when the key is absent, so a relaunched effect never
                // replaces or duplicates the callback. The counter gives each new entry the next
                // number.
                var model = store[key]
                if (model == null) {
                    model = DependencyEntry(
                        ScreenModelStore.dependencyCounter.getAndIncrement(),
                        DependencyHolder(Unit, { viewModel.onHostFinish() })
                    )
                    store[key] = model
                }
                // The holder was created with Unit, so this cast matches what was stored.
                model.holder.value as Unit
            }

            // The current state seeds the value, so the first frame has a state before the
            // observable emits.
            val parentFragmentState = viewModel.stateObservable.subscribeAsState(viewModel.currentState)
            val analyticsScope = LocalDiScope.current
            val screenAnalytics = remember(analyticsScope) {
                analyticsScope.getInstance(AutoResponseFiltersAnalytics::class.java, null)
            }
            // No extra parameters go with the screen-shown event.
            val data = emptyMap<String, Any?>()
            val lifecycleOwner = LocalLifecycleOwner.current
            // Reports the screen as shown on every start
            DisposableEffect(Unit) {
                val observer = object : LifecycleEventObserver {
                    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
                        when (event) {
                            Lifecycle.Event.ON_START -> screenAnalytics.sendScreenShown(data)
                            Lifecycle.Event.ON_STOP -> AnalyticsContext.clearCurrentScreen()
                            else -> {}
                        }
                    }
                }
                // An observer added to a lifecycle that is already started is brought up to the
                // current state, so ON_START, and the event, fire right away.
                lifecycleOwner.lifecycle.addObserver(observer)
                // Clearing here also covers the composable leaving without an ON_STOP, and
                // removing the observer stops further events reaching a disposed effect.
                onDispose {
                    AnalyticsContext.clearCurrentScreen()
                    lifecycleOwner.lifecycle.removeObserver(observer)
                }
            }

            // The Box fills the screen below the status bar; the incoming modifier is passed to
            // the content, not to the Box.
            Box(
                modifier = Modifier
                    .background(AlrorixTheme.colors.background.primary)
                    .fillMaxSize()
                    .statusBarsPadding(),
                contentAlignment = Alignment.TopStart,
                content = {
                    val uiState = parentFragmentState.value
                    val jobParameters = viewModel.jobParameters
                    val regions = viewModel.regions
                    val additionalParameters = viewModel.additionalParameters
                    val filters = viewModel.filters
                    AutoResponseFiltersContent(
                        uiState,
                        jobParameters,
                        regions,
                        filters,
                        additionalParameters,
                        viewModel::onResetClicked,
                        viewModel::onApplyClicked,
                        modifier
                    )
                }
            )
        }
    }
}
