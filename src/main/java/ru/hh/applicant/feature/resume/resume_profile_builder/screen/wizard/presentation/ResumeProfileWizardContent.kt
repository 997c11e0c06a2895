/*
 * Stacks the wizard vertically below the status bar. When a progress state exists, the top is a
 * navigation bar with the step title, "current/count" and a progress bar. The step's content fills
 * the height in between, and a bottom row holds close and, when the state carries a save callback,
 * next. The caller supplies the back and close handlers, and next calls the step's callback
 * directly.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.wizard.presentation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import progress.WizardProgressState
import ru.hh.android.R
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.AlrorixNavigationBar
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarLeftSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSize
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.rememberStaticNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.progress_bar.ProgressBarSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * The wizard's frame: the step's title with the progress through the steps, the step's screen,
 * and the buttons to close the wizard and to go on (the step's save, when the step set one).
 */
@Composable
internal fun ResumeProfileWizardContent(
    progressState: WizardProgressState?,
    onBackNavigationClick: () -> Unit,
    onCloseNavigationClick: () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(modifier = Modifier.fillMaxSize().statusBarsPadding().testTag("resume_profile_wizard")) {
        // Without a progress state there is no navigation bar, so no back button either.
        if (progressState != null) {
            // With currentStep 2 and stepCount 5, the subtitle reads "2/5" and the bar fills 2f /
            // 5 = 0.4.
            AlrorixNavigationBar(
                spec = rememberStaticNavigationBarSpec(
                    title = progressState.title,
                    subtitle = TextRes.fromString("${progressState.currentStep}/${progressState.stepCount}"),
                    size = NavigationBarTitleSize.Standard,
                    leftSpec = NavigationBarLeftSpec(onClick = { onBackNavigationClick() }),
                    progressBarSpec = ProgressBarSpec(
                        ProgressBarSpec.Type.Single(progressState.currentStep.toFloat() / progressState.stepCount),
                    ),
                ),
            )
        }
        // weight(1f) gives the content all the height left after the bar and the button row, which
        // keeps the buttons at the bottom.
        Box(modifier = Modifier.weight(1f).fillMaxWidth()) {
            content()
        }
        // Both buttons weigh 1f, so they split the width equally. Close alone takes the whole row.
        Row(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
            AlrorixButton(
                spec = ButtonSpec(ButtonSpec.State(label = TextRes.fromRes(R.string.resume_profile_wizard_close), icon = null)),
                onClick = onCloseNavigationClick,
                modifier = Modifier.weight(1f).testTag("resume_profile_wizard_close"),
            )
            // When the state carries no save callback, or there is no state at all, only the close
            // button is shown.
            progressState?.saveStepCallback?.let { save ->
                AlrorixButton(
                    spec = ButtonSpec(ButtonSpec.State(label = TextRes.fromRes(R.string.resume_profile_wizard_next), icon = null)),
                    onClick = save,
                    modifier = Modifier.weight(1f).testTag("resume_profile_wizard_next"),
                )
            }
        }
    }
}
