package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.beginner_resume

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.resume.resume_profile_builder.common.model.CommonStepScreenParams
import ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.response_without_resume.PositionTitleStep

/**
 * The position step of a resume whose default title the server forbids: the applicant types the
 * position, and going on saves it.
 */
@Parcelize
internal class BraleNixBeginnerResumeScreen(
    private val params: CommonStepScreenParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        PositionTitleStep(modifier)
    }
}
