/*
 * Groups a course's three icon URLs, any of which may be null.
 */
package career.courses

data class CareerCourseIcon(
    val lightIconUrl: String?,
    val darkIconUrl: String?,
    val defaultIconUrl: String?
)
