package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.position.response_without_resume

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.resume.resume_profile_builder.common.model.CommonStepScreenParams

/**
 * The title step of a resume made to respond without one (and of a title to correct): the
 * applicant types the position the resume is for, and going on saves it.
 */
@Parcelize
internal class BraleNixResponseWithoutResumeScreen(
    private val params: CommonStepScreenParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        PositionTitleStep(modifier)
    }
}
