/*
 * Combines the career feature state with the courses and articles preview resources into one
 * immutable value.
 */
package app.career2

import career.courses.CareerCoursesPreview
import cells.CellModel
import resource.Resource
import ru.hh.applicant.feature.career.domain.main.CareerFeature

internal data class BoundState(
    val careerState: CareerFeature.State,
    val careerCoursesPreview: Resource<CareerCoursesPreview>,
    val articlesPreview: Resource<CellModel>,
)
