/*
 * Shows a navigation screen that builds its own DI scope from the parent scope, holding a feature,
 * a view model and the passed params, then renders AnyJobScreenContent from the view model's
 * state. User input from the content goes straight to view model methods. View model events are
 * turned into snackbar and bottom-sheet actions through an Env built from composition locals. The
 * view model's lifecycle follows the screen: the observer handles start and stop, onCleared runs
 * on removal from navigation, and updateResume runs with params.resume when the bottom sheet is
 * dismissed.
 */
package ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LifecycleOwner
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import com.github.terrakok.modo.model.ScreenModelStore
import com.github.terrakok.modo.model.DependencyHolder
import com.github.terrakok.modo.model.DependencyEntry
import kotlinx.coroutines.CoroutineScope
import kotlinx.parcelize.Parcelize
import errors.ErrorStringRes
import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.domain.AnyJobScreenFeature
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.modo.ProvideScopeContentScope
import ru.hh.shared.core.modo.createScreenScope
import ru.hh.shared.core.mvvm_compose.ObserveEvents
import ru.hh.shared.core.mvvm_compose.collectViewState
import ru.hh.shared.core.network.network_source.exception.NetworkException
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetState
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetState
import ru.hh.shared.core.ui.alrorix.component.snackbar.LocalSnackbarHostState
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarAlign
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarDuration
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarHostState
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarSpec
import ru.hh.shared.core.ui.alrorix.component.snackbar.addon.SnackbarIconAddon
import ru.hh.shared.core.ui.alrorix.component.snackbar.addon.SnackbarIconAddonTint
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.env.BottomSheetEnv
import ru.hh.shared.core.ui.alrorix.core.env.SnackbarHostEnv
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated.OnBottomSheetDismissEffect
import ru.hh.shared.core.utils.compose.LifecycleEffect
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module
import ru.hh.applicant.feature.resume.profile_builder.edit_section.any_job.presentation.model.AnyJobScreenEvent

@Parcelize
internal class AnyJobScreen(
    private val params: AnyJobScreenParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val parentScope = LocalDiScope.current
        // The screen scope is a child of parentScope; the singleton bindings give one feature and
        // one view model per scope, and params is bound as an instance so either can inject it.
        val scope = createScreenScope(this, parentScope) {
            module {
                bind<AnyJobScreenFeature>().singleton()
                bind<AnyJobScreenViewModel>().singleton()
                bind<AnyJobScreenParams>().toInstance(params)
            }
        }
        // Keyed on scope, so the content-scope wrapper is rebuilt only when createScreenScope
        // returns a different scope.
        val screenScopeContainer = remember(scope) { ProvideScopeContentScope(scope) }
        // Providing the screen scope here makes LocalDiScope.current below, and any lookups inside
        // AnyJobScreenContent, resolve against this scope rather than the parent.
        CompositionLocalProvider(LocalDiScope provides scope) {
            with(screenScopeContainer) {
                val screen = this@AnyJobScreen
                val currentScope = LocalDiScope.current
                // Looked up once per entry into composition; the singleton binding means a later
                // lookup would return the same instance anyway.
                val viewModel = remember { currentScope.getInstance(AnyJobScreenViewModel::class.java) }
                // The observer maps ON_START to onAttach and ON_STOP to onDetach on the view
                // model.
                screen.LifecycleScreenEffect { ViewModelLifecycleObserver(viewModel) }
                // The constant key makes this effect run once per entry into composition, not on
                // every recomposition.
                LaunchedEffect("viewModel") {
                    // Registers a callback that runs once the screen is removed from the navigation
                    val onScreenRemoved: (Unit) -> Unit = { viewModel.onCleared() }
                    val key = ScreenModelStore.getDependencyKey(screen, "OnScreenRemovedCallBack", "viewModel")
                    ScreenModelStore.assertGetDependencyAllowed(key, ScreenModelStore.dependencies[key])
                    val dependencies = ScreenModelStore.dependencies
                    // An existing entry under the same key is reused, so re-entering composition
                    // does not register a second callback; otherwise a new entry takes the next
                    // counter value and wraps onScreenRemoved.
                    val dependency = dependencies[key] ?: DependencyEntry(
                        ScreenModelStore.dependencyCounter.getAndIncrement(),
                        DependencyHolder(Unit) { onScreenRemoved(it as Unit) },
                    ).also { dependencies[key] = it }
                    dependency.holder.value as Unit
                }
                // currentUiState() supplies the initial value, so the first frame has a state
                // before the view model emits.
                val viewModelState by collectViewState(viewModel, viewModel.currentUiState())
                // Env is a data class rebuilt on each recomposition, so the remember(environment)
                // keys below compare it field by field and recompute only when a context, scope,
                // owner or host actually changes.
                val environment = rememberEnvironment()
                // onStart is called on lifecycle start, alongside the observer's onAttach.
                LifecycleEffect(onStart = viewModel::onStart)
                val onUiEvent: (AnyJobScreenEvent) -> Unit = remember(environment) {
                    { uiEvent ->
                        when (uiEvent) {
                            is AnyJobScreenEvent.MessageEvent -> {
                                // A MessageEvent always shows the error icon with negative tint at
                                // the top, using the default duration.
                                environment.showSnackbar(
                                    SnackbarSpec(
                                        uiEvent.message,
                                        addon = SnackbarIconAddon(
                                            AlrorixTheme.icons.errorIconRes,
                                            SnackbarIconAddonTint.Negative,
                                        ),
                                    ),
                                    align = SnackbarAlign.Top,
                                )
                            }
                            is AnyJobScreenEvent.HideSnackbarEvent -> {
                                environment.dismissSnackbar()
                            }
                            is AnyJobScreenEvent.CloseEvent -> {
                                environment.dismiss()
                            }
                            is AnyJobScreenEvent.ErrorEvent -> {
                                // For example, a NetworkException picks networkError, and any
                                // other error, such as an IllegalStateException, picks
                                // commonError.
                                val errorMessageStrId = if (uiEvent.error is NetworkException) {
                                    ErrorStringRes.networkError
                                } else {
                                    ErrorStringRes.commonError
                                }
                                val spec = SnackbarSpec(
                                    TextRes.fromRes(errorMessageStrId),
                                    addon = SnackbarIconAddon(
                                        AlrorixTheme.icons.errorIconRes,
                                        SnackbarIconAddonTint.Negative,
                                    ),
                                )
                                // ShowAlways keeps the error visible until it is dismissed, for
                                // instance by a HideSnackbarEvent.
                                environment.showSnackbar(spec, SnackbarDuration.ShowAlways, SnackbarAlign.Top)
                            }
                            else -> Unit
                        }
                    }
                }
                // Every event the view model emits is routed through onUiEvent; event types
                // without a branch are ignored.
                ObserveEvents(viewModel) { onUiEvent(it) }
                val uiState = viewModelState
                // The content's close action and CloseEvent both end in the same
                // environment.dismiss.
                val hideBottomSheet: () -> Unit = remember(environment) { environment::dismiss }
                // Arguments are positional, so their order must match the parameter order of
                // AnyJobScreenContent.
                AnyJobScreenContent(
                    uiState,
                    viewModel::onSearchValueChange,
                    viewModel::onSelectPosition,
                    hideBottomSheet,
                    viewModel::cloneResumes,
                    viewModel::reload,
                    viewModel::onSearchInputFocused,
                    modifier,
                )
                // Dismissing the sheet passes the resume from params back to the view model.
                OnBottomSheetDismissEffect(screen) {
                    viewModel.updateResume(params.resume)
                }
            }
        }
    }


    /**
     * Reads the locals at the call site; rememberCoroutineScope gives a scope that is cancelled
     * when this composition leaves.
     */
    @Composable
    private fun rememberEnvironment() = Env(
        context = LocalContext.current,
        bottomSheetState = LocalBottomSheetState.current,
        coroutineScope = rememberCoroutineScope(),
        lifecycleOwner = LocalLifecycleOwner.current,
        snackbarHostState = LocalSnackbarHostState.current,
    )

    /**
     * Implementing both env interfaces lets one object serve the snackbar and bottom-sheet calls
     * in onUiEvent.
     */
    @Stable
    private data class Env(
        override val context: Context,
        override val coroutineScope: CoroutineScope,
        override val lifecycleOwner: LifecycleOwner,
        override val bottomSheetState: BottomSheetState,
        override val snackbarHostState: SnackbarHostState,
    ) : BottomSheetEnv, SnackbarHostEnv
}
