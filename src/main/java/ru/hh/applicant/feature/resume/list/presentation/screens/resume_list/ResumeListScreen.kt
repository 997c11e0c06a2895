/*
 * Shows the resume list screen. It opens a child DI scope, takes the view model from it, and links
 * the view model's attach and detach calls to ON_START and ON_STOP. It registers a callback that
 * runs when the screen is removed, then draws whichever content matches the current state.
 * One-shot effects from the view model drive scrolling, snackbars and the progress dialog.
 * Analytics are tracked on start and cleared on stop. The screen is Parcelable, and only its key
 * is saved and restored.
 */
package ru.hh.applicant.feature.resume.list.presentation.screens.resume_list

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import com.github.terrakok.modo.model.ScreenModelStore
import com.github.terrakok.modo.model.DependencyHolder
import com.github.terrakok.modo.model.DependencyEntry
import app.resumelist.state.ResumeListEffect
import ru.hh.applicant.feature.resume.core.analytics.ResumeListAnalytics
import ru.hh.applicant.feature.resume.list.presentation.compose.ResumeListAnonymousContent
import ru.hh.applicant.feature.resume.list.presentation.compose.ResumeListDataContent
import ru.hh.applicant.feature.resume.list.presentation.compose.ResumeListErrorContent
import ru.hh.applicant.feature.resume.list.presentation.compose.ResumeListNoResumesContent
import ru.hh.applicant.feature.resume.list.presentation.compose.ResumeListSkeletonContent
import ru.hh.applicant.feature.resume.list.presentation.model.ResumeListRightNavigationBarIconId
import ru.hh.applicant.feature.resume.list.rememberResumeListCommonEnv
import ru.hh.firebase_performance_metrics.ui_render.TrackRenderMetrics
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.modo.LocalDiScope as LocalScope
import ru.hh.shared.core.modo.ProvideScopeContentScope
import ru.hh.shared.core.modo.rememberScreenScope
import ru.hh.shared.core.mvvm_compose.DisposableRxEffect
import ru.hh.shared.core.mvvm_compose.disposableValue
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.AlrorixNavigationBar
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSize
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.rememberStaticNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarRightSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarRightIconSpec
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarHost
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarSpec
import ru.hh.shared.core.ui.alrorix_integration.loader.showAlrorixProgressDialog
import analytics.AnalyticsContext
import app.resumelist.state.ResumeListState
import textres.toTextRes
import toothpick.ktp.binding.module

/**
 * The default key comes from generateScreenKey, so each new screen gets its own identity unless
 * one is passed in, as createFromParcel does when it restores a saved key.
 */
class ResumeListScreen(
    override val screenKey: ScreenKey = generateScreenKey()
) : Screen {
    @Composable
    override fun Content(modifier: Modifier) {
        TrackRenderMetrics("ResumeListScreen")

        val parentDsScope = LocalScope.current
        // Derives this screen's scope from the scope provided by the parent, with an empty module,
        // so anything resolved below comes from the scope's existing bindings.
        val dsScope = rememberScreenScope(parentDsScope) { module { } }
        // Keyed on dsScope, so the content-scope wrapper is created again only when the scope
        // instance changes.
        remember(dsScope) { ProvideScopeContentScope(dsScope) }
        CompositionLocalProvider(LocalScope provides dsScope) {
            val scope = LocalScope.current
            // The remember has no key, so the view model is resolved once and kept across
            // recompositions.
            val model = remember { scope.getInstance(ResumeListViewModel::class.java) }
            // Attach and detach follow the visible lifetime. Every event other than start and stop
            // is ignored, so a resumed or paused screen stays attached.
            LifecycleScreenEffect {
                LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_START -> model.onAttach()
                        Lifecycle.Event.ON_STOP -> model.onDetach()
                        else -> Unit
                    }
                }
            }
            // The key is a constant, so this block runs once per time it enters composition, not
            // on every recomposition.
            LaunchedEffect("viewModel") {
                // Calls onHostFinish once the screen is removed from the model store
                val onScreenRemoved: (Unit) -> Unit = { model.onHostFinish() }
                // The key is built from this screen instance plus a fixed name and tag, so each
                // screen gets its own removal-callback slot in the shared store.
                val key = ScreenModelStore.getDependencyKey(this@ResumeListScreen, "OnScreenRemovedCallBack", "viewModel")
                ScreenModelStore.assertGetDependencyAllowed(key, ScreenModelStore.dependencies[key])
                val dependencies = ScreenModelStore.dependencies
                // An existing entry is reused, so relaunching the effect for the same key never
                // registers a second callback. New entries take the next id from the store's
                // shared counter.
                val dependency = dependencies[key] ?: DependencyEntry(
                    ScreenModelStore.dependencyCounter.getAndIncrement(),
                    DependencyHolder(Unit) { value: Any -> onScreenRemoved(value as Unit) }
                ).also { dependencies[key] = it }
                dependency.holder.value as Unit
            }
            // Subscribes to the view model's UI state and starts with currentUiStateOrDefault, so
            // the first frame already has a value.
            val uiState = disposableValue(model, model.currentUiStateOrDefault)
            // If the subscribed value is null, this falls back to the view model's default state,
            // so code further down always sees a non-null state.
            val dataState = remember { derivedStateOf { uiState.value ?: model.currentUiStateOrDefault } }
            val commonEnv = rememberResumeListCommonEnv()
            // True only when the grid can scroll backward, meaning it is not at its first item.
            // This value controls whether the navigation bar divider is visible.
            val showDivider = remember { derivedStateOf(commonEnv.lazyGridState::canScrollBackward) }
            // Uses rememberSaveable, so a dialog that is showing stays shown after the activity is
            // recreated.
            val showProgressState = rememberSaveable { mutableStateOf(false) }
            // Handles one-shot events. Every branch reads or writes local UI state, except
            // ReselectTab, which sends the scroll position back to the view model.
            model.DisposableRxEffect { uiEvent ->
                when (uiEvent) {
                    is ResumeListEffect.ProgressDialog -> showProgressState.value = uiEvent.show
                    is ResumeListEffect.ScrollToTop -> commonEnv.scrollToItem(0, uiEvent.animate)
                    is ResumeListEffect.ReselectTab -> model.onContentScrolled(commonEnv.lazyGridState.canScrollBackward)
                    is ResumeListEffect.ShowSnack -> commonEnv.showSnackbar(SnackbarSpec(uiEvent.message, addon = uiEvent.addon))
                    // The merge banner is a part of the list's state; the event needs no answer here.
                    is ResumeListEffect.ShowMergeResumeBanner -> Unit
                }
            }
            // Keyed on the scope, so analytics is resolved again if the scope instance changes.
            val analytics: ScreenAnalytics = remember(scope) { scope.getInstance(ResumeListAnalytics::class.java, null) }
            val screenViewExtraData: Map<String, Any> = emptyMap()
            val lifecycleOwner = LocalLifecycleOwner.current
            // The observer is added once for this lifecycle owner. Starting reports a screen view
            // with no extra data, and stopping clears the current analytics screen.
            DisposableEffect(Unit) {
                val dsObserver = LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_START -> analytics.trackScreenShown(screenViewExtraData)
                        Lifecycle.Event.ON_STOP -> AnalyticsContext.clearCurrentScreen()
                        else -> Unit
                    }
                }
                lifecycleOwner.lifecycle.addObserver(dsObserver)
                // The screen is cleared here as well, so leaving composition while still started
                // does not leave this screen marked as current.
                onDispose {
                    AnalyticsContext.clearCurrentScreen()
                    lifecycleOwner.lifecycle.removeObserver(dsObserver)
                }
            }
            Column(
                modifier = modifier.fillMaxSize().statusBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The right side has at most two icons. The first appears only in Content state
                // when its action spec is not null. The advanced menu icon is always present, and
                // its action comes from whatever the current state is.
                AlrorixNavigationBar(
                    spec = rememberStaticNavigationBarSpec(
                        title = "".toTextRes(),
                        size = NavigationBarTitleSize.Standard,
                        subtitle = null,
                        rightSpec = NavigationBarRightSpec(
                            listOfNotNull(
                                (dataState.value as? ResumeListState.Content)?.setkaEntryPointActionSpec?.let { actionSpec ->
                                    NavigationBarRightIconSpec(
                                        id = ResumeListRightNavigationBarIconId.SETKA.id,
                                        actionSpec = actionSpec
                                    )
                                },
                                NavigationBarRightIconSpec(
                                    id = ResumeListRightNavigationBarIconId.ADVANCED_MENU.id,
                                    actionSpec = dataState.value.advancedMenuActionSpec
                                )
                            ),
                            onIconClick = model::onRightNavigationBarIconClick
                        ),
                        isVisible = showDivider.value
                    )
                )
                // Each known state type has its own content. Any other state draws nothing below
                // the navigation bar.
                when (val state = dataState.value) {
                    is ResumeListState.Content -> ResumeListDataContent(state, commonEnv, model)
                    is ResumeListState.NeedAuth -> ResumeListAnonymousContent(state, model)
                    is ResumeListState.Loading -> ResumeListSkeletonContent()
                    is ResumeListState.NoResumes -> ResumeListNoResumesContent(state, model)
                    is ResumeListState.Error -> ResumeListErrorContent(state, model)
                    else -> Unit
                }
            }
            // Placed after the Column in the same parent, so snackbars are drawn over the list
            // instead of pushing it down.
            SnackbarHost(
                modifier = Modifier.fillMaxSize(),
                hostState = commonEnv.snackbarHostState,
            )
            showAlrorixProgressDialog(
                show = showProgressState.value
            )
        }
    }

    /**
     * Returns 0 because only the screen key is written, and no file descriptors are included.
     */
    override fun describeContents(): Int = 0

    /**
     * Only screenKey is saved. All other screen state is rebuilt from the DI scope and saveable
     * state when the screen is restored.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(screenKey, flags)
    }

    companion object CREATOR : Parcelable.Creator<ResumeListScreen> {
        override fun createFromParcel(parcel: Parcel): ResumeListScreen {
            // Reads the key back with this class's class loader. The !! throws if the parcel holds
            // a null key.
            val key = parcel.readParcelable<ScreenKey>(ResumeListScreen::class.java.classLoader)!!
            return ResumeListScreen(key)
        }

        /**
         * Required by Parcelable.Creator. It returns an array of the given size with every element
         * null.
         */
        override fun newArray(size: Int): Array<ResumeListScreen?> {
            return arrayOfNulls(size)
        }

    }
}
