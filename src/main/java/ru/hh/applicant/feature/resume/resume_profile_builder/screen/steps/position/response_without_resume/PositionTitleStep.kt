/*
 * Shows the title step: a single-line field bound to the edit aggregator's resume title, with
 * every keystroke sent straight to the aggregator as an Edit. On each ON_START it registers a save
 * callback with the wizard, and the wizard calls it when the applicant goes on. The aggregator and
 * the wizard come from the screen's DI scope, and the aggregator is disposed when the screen is
 * removed.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.response_without_resume

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import com.github.terrakok.modo.model.OnScreenRemoved
import ru.hh.android.R
import ru.hh.applicant.feature.resume.resume_profile_builder.common.domain.feature.ResumeProfileEditAggregator
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.domain.ResumeProfileWizardFeature
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.mvvm_compose.subscribeAsState

/**
 * A position step that edits the resume's title: the field shows the title as edited, and going
 * on saves it, unless it is empty.
 */
@Composable
internal fun Screen.PositionTitleStep(modifier: Modifier) {
    val scope = LocalDiScope.current
    // remember keeps one lookup per composition, so recomposing does not fetch the instances
    // again.
    val aggregator = remember { scope.getInstance(ResumeProfileEditAggregator::class.java) }
    val wizard = remember { scope.getInstance(ResumeProfileWizardFeature::class.java) }

    // The callback is registered on every ON_START and not once. The wizard's reducer clears it on
    // each step change, so a screen that comes back to the top must set it again.
    LifecycleScreenEffect {
        LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_START) {
                wizard.accept(
                    ResumeProfileWizardFeature.Wish.SetSaveStepCallback {
                        // Reads the title when the callback runs, not when it is registered, so
                        // the latest typed text counts. A blank title such as "  " sends nothing
                        // and the step is not saved.
                        if (aggregator.currentState.resume.title.isNotBlank()) {
                            aggregator.accept(ResumeProfileEditAggregator.Wish.Save)
                        }
                    }
                )
            }
        }
    }
    // Ties disposing the aggregator to this screen leaving the stack.
    OnScreenRemoved(tag = "aggregator") { aggregator.dispose() }

    // Starts from currentState, so the first frame already shows the title before the observable
    // emits.
    val state by aggregator.stateObservable.subscribeAsState(aggregator.currentState)
    Column(modifier = modifier.fillMaxSize().padding(16.dp)) {
        OutlinedTextField(
            value = state.resume.title,
            onValueChange = { title -> aggregator.accept(ResumeProfileEditAggregator.Wish.Edit { it.copy(title = title) }) },
            label = { Text(stringResource(R.string.resume_wizard_position_title_hint)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth().testTag("resume_wizard_position_title"),
        )
    }
}
