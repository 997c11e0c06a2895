/*
 * Preview courses plus a private total that still counts in equals.
 */
package career.courses.preview

import androidx.compose.runtime.Immutable

@Immutable
internal data class CareerCoursesPreviewList(
    val courses: List<CareerCoursesPreviewItem>,
    private val total: Int,
)
