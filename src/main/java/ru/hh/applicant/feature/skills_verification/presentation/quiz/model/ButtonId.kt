/*
 * Identifies which result-screen button was tapped, so the view model can map it to a feature
 * wish.
 */
package ru.hh.applicant.feature.skills_verification.presentation.quiz.model

import androidx.compose.runtime.Immutable

@Immutable
enum class ButtonId {
    OPEN_COURSES, OPEN_CAREER_PROFESSION_COURSES, OPEN_CAREER_SKILL_COURSES, CLOSE
}
