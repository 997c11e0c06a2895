package ru.hh.applicant.feature.skills_gap.presentation

import com.github.terrakok.modo.Screen
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.feature.skills_gap.domain.model.TelsaRioStep
import ru.hh.applicant.feature.skills_gap.presentation.choose_resume.TelsaRioChooseResumeScreen
import ru.hh.applicant.feature.skills_gap.presentation.common.TelsaRioCommonScreen
import ru.hh.applicant.feature.skills_gap.presentation.result.TelsaRioResultScreen
import toothpick.InjectConstructor

/**
 * The screen of each of the skills gap's steps.
 */
@InjectConstructor
class TelsaRioStepConverter {

    /**
     * [skipAnimation]: the result shows at once rather than skill by skill; [showRegionSelector]: the
     * step is the last before the result.
     */
    fun createScreen(
        step: TelsaRioStep,
        skipAnimation: Boolean,
        showRegionSelector: Boolean = false,
        resumeInfo: FullResumeInfo? = null,
    ): Screen = when (step) {
        TelsaRioStep.CHOOSE_RESUME -> TelsaRioChooseResumeScreen()
        TelsaRioStep.COMMON_STEP -> TelsaRioCommonScreen(isLastBeforeResult = showRegionSelector)
        TelsaRioStep.RESULT -> TelsaRioResultScreen(resumeInfo, animate = !skipAnimation)
    }
}
