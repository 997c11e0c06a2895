/*
 * Hosts the negotiations list as a navigation screen that builds its own DI scope from
 * NegotiationsListModule and resolves the view model and analytics from that scope. Lifecycle
 * events drive the view model's attach, detach and resume calls and the screen-shown analytics.
 * One-off view model events open alert screens, show snackbars or scroll the grid to the top. View
 * model state is rendered by NegotiationsListContent inside a snackbar host. Only the screen key
 * is parcelled, so a restored screen gets back the same key.
 */
package ru.hh.applicant.feature.negotiation.list.alrorix.presentation.ui

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.model.OnScreenRemoved
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import com.github.terrakok.modo.stack.LocalStackNavigation
import com.github.terrakok.modo.stack.forward
import analytics.AnalyticsContext
import kotlinx.coroutines.launch
import ru.hh.applicant.feature.negotiation.list.analytics.NegotiationListAnalytics
import ru.hh.applicant.feature.negotiation.list.alrorix.di.NegotiationsListModule
import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.NegotiationsListViewModel
import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.NegotiationsListUiEvent
import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.model.NegotiationsListUiState
import ru.hh.shared.core.modo.ProvideScopeContentScope
import ru.hh.shared.core.modo.createScreenScope
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.mvvm_compose.ObserveEvents
import ru.hh.shared.core.mvvm_compose.collectViewState
import ru.hh.shared.core.ui.design_system_theme.compose.HHTheme
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarAppearance
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarHost
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarSpec
import ru.hh.shared.core.ui.alrorix.component.snackbar.addon.SnackbarIconAddon
import ru.hh.shared.core.ui.alrorix.component.snackbar.addon.SnackbarIconAddonTint
import ru.hh.shared.core.ui.alrorix.component.snackbar.rememberSnackbarHostState
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.utils.compose.LifecycleEffect
import toothpick.ktp.extension.getInstance

/**
 * A screen built without an argument gets a newly generated key, so two such instances have
 * different keys.
 */
class NegotiationsListScreen(
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        // Kept under its own name because inside with(contentScope) below, this refers to the
        // content scope rather than the screen.
        val screen = this

        val navContainer = LocalStackNavigation.current
        val currentScope = LocalDiScope.current
        val contentScopeModule = { NegotiationsListModule() }
        // The scope is created for this screen with the surrounding DI scope as parent, and
        // NegotiationsListModule is supplied lazily through the lambda.
        val scope = createScreenScope(screen, currentScope, contentScopeModule)
        // Keyed on scope, so a new content scope is made only when the screen scope instance
        // changes.
        val contentScope = remember(scope) { ProvideScopeContentScope(scope) }
        // Composables below that read LocalDiScope get this screen's scope instead of the parent
        // one.
        CompositionLocalProvider(LocalDiScope provides scope) {
            with(contentScope) {

                // remember has no keys, so the instance fetched on first composition is reused for
                // as long as this composition lives.
                val viewModel = remember { scope.getInstance(NegotiationsListViewModel::class.java) }

                // ON_START attaches and ON_STOP detaches the view model, and every other event is
                // ignored.
                screen.LifecycleScreenEffect {
                    LifecycleEventObserver { _, event ->
                        when (event) {
                            Lifecycle.Event.ON_START -> viewModel.onAttach()
                            Lifecycle.Event.ON_STOP -> viewModel.onDetach()
                            else -> {
                            }
                        }
                    }
                }
                // The view model is cleared when the screen is removed, not when it stops, so a
                // stopped screen keeps its view model until removal.
                screen.OnScreenRemoved("viewModel") {
                    viewModel.onCleared()
                }

                // Until the view model emits, the UI renders the initial state holder.
                val state by collectViewState(viewModel, NegotiationsListUiState.NegotiationsListUiStateHolder.initial)
                val snackbarHostState = rememberSnackbarHostState()

                // Hoisted here so the ScrollToTopEvent handler and the content share one grid
                // state.
                val lazyGridState = rememberLazyGridState()
                // Tied to this composition and used to run the suspending snackbar and scroll
                // calls from the plain event callback.
                val coroutineScope = rememberCoroutineScope()

                val analytics = remember(scope) { scope.getInstance<NegotiationListAnalytics>() }
                // Every screen-shown report gets this same empty context.
                val analyticsContext: Map<String, Any> = emptyMap()

                // Reports the screen as shown on every start of the lifecycle owner
                val lifecycleOwner = LocalLifecycleOwner.current
                // Keyed on Unit, so the observer is added once and stays on the lifecycle owner
                // read at first composition. The current analytics screen is cleared both on
                // ON_STOP and on dispose, so it is cleared even when the composable leaves without
                // a stop event.
                DisposableEffect(Unit) {
                    val lifecycleObserver = LifecycleEventObserver { _, event ->
                        when (event) {
                            Lifecycle.Event.ON_START -> {
                                analytics.trackScreenShown(analyticsContext)
                            }
                            Lifecycle.Event.ON_STOP -> {
                                AnalyticsContext.clearCurrentScreen()
                            }
                            else -> {}
                        }
                    }
                    lifecycleOwner.lifecycle.addObserver(lifecycleObserver)
                    onDispose {
                        AnalyticsContext.clearCurrentScreen()
                        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
                    }
                }

                // Only resume is forwarded here, because start and stop are already handled by the
                // observer above.
                LifecycleEffect(onResume = viewModel::onResume)

                // Each event is handled once as it arrives. The two alert events push a new screen
                // on the stack navigation taken from the composition.
                ObserveEvents(viewModel) { uiEvent ->
                    when (uiEvent) {
                        is NegotiationsListUiEvent.DeleteAlertEvent -> navContainer.forward(NegotiationDeleteAlertScreen())
                        is NegotiationsListUiEvent.DeclineAlertEvent -> navContainer.forward(NegotiationDeclineAlertScreen())
                        is NegotiationsListUiEvent.ErrorSnackbarEvent -> {
                            // Each error event starts its own coroutine. The snackbar carries the
                            // theme's error icon with a negative tint.
                            coroutineScope.launch {
                                snackbarHostState.showSnackbar(
                                    SnackbarAppearance(
                                        spec = SnackbarSpec(
                                            text = TextRes.fromRes(uiEvent.messageRes),
                                            addon = SnackbarIconAddon(AlrorixTheme.icons.errorIconRes, SnackbarIconAddonTint.Negative)
                                        )
                                    )
                                )
                            }
                        }

                        is NegotiationsListUiEvent.MessageSnackbarEvent -> {
                            // The same as the error case but with text only and no icon addon.
                            coroutineScope.launch {
                                snackbarHostState.showSnackbar(
                                    SnackbarAppearance(
                                        spec = SnackbarSpec(text = TextRes.fromRes(uiEvent.messageRes))
                                    )
                                )
                            }
                        }
                        is NegotiationsListUiEvent.ScrollToTopEvent -> {
                            // Index 0 is the first grid item, and scrollToItem jumps there without
                            // animation.
                            coroutineScope.launch { lazyGridState.scrollToItem(0) }
                        }
                    }
                }

                // The content is composed inside the host so snackbars shown through
                // snackbarHostState appear over it.
                SnackbarHost(
                    hostState = snackbarHostState,
                ) {
                    HHTheme {
                        // Retry is routed to openAuth and the applied-count button to openSupport,
                        // so the callback names do not match the view model actions one to one.
                        NegotiationsListContent(
                            uiState = state,
                            gridState = lazyGridState,
                            onCandidateButtonClicked = viewModel::openVacancySearchScreen,
                            onRetryButtonClicked = viewModel::openAuth,
                            onNegotiationsTabSelected = viewModel::onSelectTab,
                            loadMore = viewModel::loadMore,
                            onSwipeRefresh = viewModel::onSwipeRefresh,
                            onAppliedCountButtonClicked = viewModel::openSupport,
                            onAppliedCountBannerShown = viewModel::onVacanciesStatsBannerShown,
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns 0 because the parcel holds only the screen key.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Only the key is written, so any other screen state has to come back through the recreated
     * scope and view model.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(screenKey, flags)
    }

    class NegotiationsListScreenCreator : Parcelable.Creator<NegotiationsListScreen> {
        override fun createFromParcel(parcel: Parcel): NegotiationsListScreen {
            // The key is read with this class's class loader, and !! throws if the parcel held a
            // null key.
            return NegotiationsListScreen(parcel.readParcelable<ScreenKey>(NegotiationsListScreen::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<NegotiationsListScreen?> {
            // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NegotiationsListScreen> = NegotiationsListScreenCreator()
    }
}
