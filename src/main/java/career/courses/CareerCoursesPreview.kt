/*
 * Holds a list of course items alongside a total kept apart from the list's size.
 */
package career.courses

data class CareerCoursesPreview(
    val courses: List<CareerCoursePreviewItem>,
    val total: Int
)
