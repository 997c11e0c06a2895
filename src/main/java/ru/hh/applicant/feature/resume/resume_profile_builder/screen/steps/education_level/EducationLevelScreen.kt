/*
 * Hosts the education level step. It opens a child DI scope holding the step's params and one view
 * model, ties the view model to the screen's lifecycle, and hands its save to the wizard. States
 * from the view model go straight to EducationLevelContent. Its one-off messages are kept in local
 * state and shown under the list until a newer one replaces them.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.education_level

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.resume.resume_profile_builder.common.model.CommonStepScreenParams
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.domain.ResumeProfileWizardFeature
import ru.hh.shared.core.modo.LocalDiScope
import com.github.terrakok.modo.model.OnScreenRemoved
import ru.hh.shared.core.modo.rememberScreenScope
import ru.hh.shared.core.mvvm_compose.disposableValue
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The wizard's education level step, in the wizard's scope: while it shows, the wizard's button
 * to go on saves the level chosen here.
 */
@Parcelize
internal class EducationLevelScreen(
    private val params: CommonStepScreenParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        // The view model is bound as a singleton in this child scope, so every lookup below gets
        // the same instance. The wizard feature is not bound here, so it is looked up through the
        // parent scopes.
        val scope = rememberScreenScope(LocalDiScope.current) {
            module {
                bind<CommonStepScreenParams>().toInstance(params)
                bind<EducationLevelViewModel>().singleton()
            }
        }
        CompositionLocalProvider(LocalDiScope provides scope) {
            val viewModel = remember { scope.getInstance(EducationLevelViewModel::class.java) }
            val wizard = remember { scope.getInstance(ResumeProfileWizardFeature::class.java) }

            LifecycleScreenEffect {
                LifecycleEventObserver { _, event ->
                    when (event) {
                        Lifecycle.Event.ON_START -> {
                            viewModel.onAttach()
                            // This is set on every start, so coming back to this step points the
                            // wizard's go-on button at this view model's onNextClick again.
                            wizard.accept(ResumeProfileWizardFeature.Wish.SetSaveStepCallback(viewModel::onNextClick))
                        }
                        Lifecycle.Event.ON_STOP -> viewModel.onDetach()
                        else -> Unit
                    }
                }
            }
            // This runs when the screen leaves the navigation, not on every stop, so the view
            // model's end is tied to the step's removal.
            OnScreenRemoved(tag = "viewModel") { viewModel.onHostFinish() }

            val message = remember { mutableStateOf<EducationLevelEvent.ShowMessage?>(null) }
            DisposableEffect(viewModel) {
                // The cast holds because ShowMessage is the only EducationLevelEvent. The
                // subscription ends when the effect leaves composition or the view model changes.
                val events = viewModel.singleEventsObservable.subscribe { message.value = it as EducationLevelEvent.ShowMessage }
                onDispose { events.dispose() }
            }
            // Null until the view model emits its first state.
            val state by disposableValue(viewModel, null)

            EducationLevelContent(
                state = state,
                message = message.value?.text,
                onLevelClick = viewModel::onLevelSelected,
                modifier = modifier,
            )
        }
    }
}
