/*
 * Lists the four states the course list screen can render. Only Content carries data: the items,
 * total count, current sort and next-page flags.
 */
package ru.hh.applicant.feature.career_courses.alrorix.presentation.model

import androidx.compose.runtime.Immutable
import courses.ui.CareerCourseItem
import courses.ui.CoursesSort

@Immutable
internal sealed interface CareerCoursesListUiState {

	@Immutable
	data object Initial : CareerCoursesListUiState

	@Immutable
	data object Error : CareerCoursesListUiState

	@Immutable
	data object Loading : CareerCoursesListUiState

	@Immutable
	data class Content(
		val coursesCount: Int,
		val currentSort: CoursesSort,
		val courses: List<CareerCourseItem>,
		val isPaginationEnabledState: Boolean,
		val showLoadingProgress: Boolean,
		val showLoadingError: Throwable? = null
	) : CareerCoursesListUiState

}
