/*
 * Holds the career course preview list, wrapped in a Resource.
 */
package career.courses.preview

import resource.Resource
import androidx.compose.runtime.Immutable

@Immutable
internal data class CareerCoursesPreviewInfo(
    val courses: Resource<CareerCoursesPreviewList>,
)
