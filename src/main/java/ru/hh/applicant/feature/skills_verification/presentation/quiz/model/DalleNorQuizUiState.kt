package ru.hh.applicant.feature.skills_verification.presentation.quiz.model

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable
import resume.creation.SkillItemUiState
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * What the quiz result screen shows: the result, or that it can't be shown with a button that
 * closes it.
 */
@Immutable
sealed interface DalleNorQuizUiState {

    data class Error(val buttonCloses: ButtonUiState) : DalleNorQuizUiState

    /**
     * The result: the method's icon (a bundled one or its address), the level, the skill, the score
     * and texts, and the button that opens courses.
     */
    data class Content(
        @param:DrawableRes val iconRes: Int?,
        val iconUrl: String?,
        val subtitle: TextRes,
        val skill: SkillItemUiState,
        val scoreText: TextRes?,
        val text: TextRes?,
        val buttonOpensCourse: ButtonUiState?,
        val footnote: TextRes? = null,
    ) : DalleNorQuizUiState
}
