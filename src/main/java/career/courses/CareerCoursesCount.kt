/*
 * Pairs a course count with a separate count of unviewed courses.
 */
package career.courses

data class CareerCoursesCount(
    val count: Int,
    val unviewedCount: Int
)
