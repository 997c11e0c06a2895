/*
 * Shows the resume profile wizard as a stack navigation screen that builds its own Toothpick scope
 * and resolves a view model from it. It then draws the wizard chrome around the top child screen.
 * Content first reads the parent scope and creates a screen scope with the params, feature, view
 * model and navigation container, then publishes that scope through LocalDiScope. The view model
 * is attached on lifecycle start, detached on stop and finished by a removal callback kept in
 * ScreenModelStore. Its progress state drives ResumeProfileWizardContent.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.presentation

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import com.github.terrakok.modo.model.ScreenModelStore
import com.github.terrakok.modo.model.DependencyHolder
import com.github.terrakok.modo.model.DependencyEntry
import com.github.terrakok.modo.stack.StackScreen
import com.github.terrakok.modo.stack.StackState
import com.github.terrakok.modo.stack.StackAction
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.StackNavModel
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.domain.ResumeProfileWizardFeature
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.presentation.model.ResumeProfileWizardParams
import ru.hh.shared.core.di.ModuleMerger
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.modo.ProvideScopeContentScope
import ru.hh.shared.core.modo.createScreenScope
import ru.hh.shared.core.mvvm.viewmodel.BaseViewModel
import ru.hh.shared.core.mvvm_compose.rememberRxState
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * Parcelable, so the screen can be written to a Parcel together with its params and nav model;
 * navModel defaults to an empty stack.
 */
@Parcelize
internal class ResumeProfileWizardScreen(
    private val params: ResumeProfileWizardParams,
    private val navModel: NavModel<StackState, StackAction> = StackNavModel(emptyList()),
) : StackScreen(navModel) {

    @Composable
    override fun Content(modifier: Modifier) {
        // Read before LocalDiScope is overridden below; inside the provider it would return diScope
        // itself.
        val parentScope = LocalDiScope.current
        // Wrapped in a lambda, so the module is only created when diModule() is invoked inside the
        // scope factory below.
        val diModule = {
            module {
                bind<ResumeProfileWizardParams>().toInstance(params)
                // Singleton bindings give one feature and one view model per screen scope, so
                // repeated lookups in that scope share the same instance.
                bind<ResumeProfileWizardFeature>().singleton()
                bind<ResumeProfileWizardViewModel>().singleton()
            }
        }
        val container: StackNavContainer? = this

        // Screen scope: the navigation container binding merged with the screen's own module
        val diScope = createScreenScope(this, parentScope) {
            ModuleMerger.merge(
                module {
                    if (container != null) {
                        bind<StackNavContainer>().toInstance(container)
                    }
                },
                diModule()
            )
        }
        // Keyed on diScope, so the content scope is rebuilt only when a different scope instance
        // comes back.
        val contentScope = remember(diScope) { ProvideScopeContentScope(diScope) }

        CompositionLocalProvider(LocalDiScope.provides(diScope)) {
            with(contentScope) {
                val scope = LocalDiScope.current
                // Keyless remember resolves the view model once for this call site; the cast to
                // BaseViewModel exposes onAttach, onDetach and onHostFinish.
                val viewModel = remember {
                    scope.getInstance(ResumeProfileWizardViewModel::class.java) as BaseViewModel<*>
                }

                // Invoked with the screen as receiver, so the observer follows this screen's
                // lifecycle events; events other than start and stop are ignored.
                this@ResumeProfileWizardScreen.LifecycleScreenEffect {
                    LifecycleEventObserver { _, event ->
                        when (event) {
                            Lifecycle.Event.ON_START -> viewModel.onAttach()
                            Lifecycle.Event.ON_STOP -> viewModel.onDetach()
                            else -> Unit
                        }
                    }
                }

                // Registers a callback that finishes the view model once the screen is removed
                LaunchedEffect("viewModel") {
                    val store = ScreenModelStore
                    val onScreenRemoved: (Unit) -> Unit = { viewModel.onHostFinish() }
                    // The key combines this screen, the callback tag and the name, so each screen
                    // maps to a single removal-callback entry.
                    val key = store.getDependencyKey(this@ResumeProfileWizardScreen, "OnScreenRemovedCallBack", "viewModel")
                    store.assertGetDependencyAllowed(key, store.dependencies[key])
                    val dependencies = store.dependencies
                    // getOrPut reuses an existing entry when the effect runs again; only a new
                    // entry takes the next counter value and wraps the onHostFinish callback.
                    val dependency = dependencies.getOrPut(key) {
                        DependencyEntry(store.dependencyCounter.getAndIncrement(), DependencyHolder(Unit) { onScreenRemoved(it as Unit) })
                    }
                    dependency.holder.value as Unit
                }

                // Downcast back to the concrete type, which is needed for stateObservable and the
                // click handlers.
                val viewModel2 = viewModel as ResumeProfileWizardViewModel

                // Subscribes to the view model's state stream and recomposes the wizard on each
                // emitted state.
                val progressState by rememberRxState(viewModel2, viewModel2.stateObservable())

                ResumeProfileWizardContent(
                    progressState = progressState,
                    onBackNavigationClick = viewModel2::onBackClick,
                    onCloseNavigationClick = viewModel2::onCloseClick,
                ) {
                    // Child slot: the top screen of this wizard's own stack, drawn on the theme's
                    // primary background.
                    TopScreenContent(Modifier.background(AlrorixTheme.colors.background.primary))
                }
            }
        }
    }
}
