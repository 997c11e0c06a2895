/*
 * Screen state for the career main page: Initial before any data is mapped, then Content holding
 * one model per section. The banner and articles preview default to null, which means those
 * sections are absent, and @Immutable lets Compose treat instances as stable.
 */
package ru.hh.applicant.feature.career.alrorix.presentation.main.model

import androidx.compose.runtime.Immutable
import career.courses.preview.CareerCoursesInfo
import career.courses.preview.CareerCoursesPreviewInfo
import career.courses.preview.CareerExpert
import career.courses.preview.CareerGoalInfo
import cells.CellModel
import goals.CareerRuBanner

@Immutable
internal sealed interface CareerMainState {
    @Immutable
    data object Initial: CareerMainState

    @Immutable
    data class Content(
        val careerGoals: CareerGoalInfo,
        val careerCoursesCard: CareerCoursesInfo,
        val careerRuBanner: CareerRuBanner? = null,
        val careerCoursesPreview: CareerCoursesPreviewInfo,
        val careerExperts: CareerExpert,
        val articlesPreview: CellModel? = null,
    ): CareerMainState
}
