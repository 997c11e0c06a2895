/*
 * Renders a text saying this step isn't edited in the app, tagged with the step id. On each
 * ON_START it registers a wizard save callback that always sends MockSave to the edit aggregator,
 * so going on never depends on anything typed here. The aggregator and the wizard come from the
 * screen's DI scope, and the aggregator is disposed when the screen is removed.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.temporary

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import com.github.terrakok.modo.model.OnScreenRemoved
import kotlinx.parcelize.Parcelize
import ru.hh.android.R
import ru.hh.applicant.feature.resume.resume_profile_builder.common.domain.feature.ResumeProfileEditAggregator
import ru.hh.applicant.feature.resume.resume_profile_builder.common.model.CommonStepScreenParams
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.domain.ResumeProfileWizardFeature
import ru.hh.shared.core.modo.LocalDiScope

/**
 * A step the app doesn't edit natively yet: it says so, and going on lets the wizard pass it
 * without saving anything (a mock save; what other steps changed waits for their save).
 */
@Parcelize
internal class TemporaryScreen(
    private val params: CommonStepScreenParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    /**
     * The params are used only for the test tag.
     */
    @Composable
    override fun Content(modifier: Modifier) {
        val scope = LocalDiScope.current
        val aggregator = remember { scope.getInstance(ResumeProfileEditAggregator::class.java) }
        val wizard = remember { scope.getInstance(ResumeProfileWizardFeature::class.java) }

        // Registered on every ON_START because the wizard's reducer clears the callback whenever
        // the step changes.
        LifecycleScreenEffect {
            LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_START) {
                    // Unlike the title step, there is no condition: every go-on sends MockSave.
                    wizard.accept(ResumeProfileWizardFeature.Wish.SetSaveStepCallback { aggregator.accept(ResumeProfileEditAggregator.Wish.MockSave) })
                }
            }
        }
        // Disposes the aggregator once this screen leaves the stack.
        OnScreenRemoved(tag = "aggregator") { aggregator.dispose() }

        // The tag includes stepId, so several temporary steps can each be found separately, e.g.
        // "resume_wizard_temporary_step_education".
        Text(
            text = stringResource(R.string.resume_wizard_temporary_step),
            modifier = modifier.fillMaxSize().padding(16.dp).testTag("resume_wizard_temporary_step_${params.stepId}"),
        )
    }
}
