/*
 * One course in the preview list: its name and link, optional icon, advert link, level and
 * duration, plus its analytics data.
 */
package career.courses.preview

import androidx.compose.runtime.Immutable

@Immutable
internal data class CareerCoursesPreviewItem(
    val name: String,
    val iconUrl: String?,
    val advertLink: String?,
    val levelFrom: String?,
    val duration: String?,
    val link: String,
    val analyticsInfo: CareerCoursePreviewAnalyticsInfo,
)
