/*
 * Immutable UI model for one career course entry: required id, name and link, optional display
 * texts and URLs, plus analytics data for its preview.
 */
package courses.ui

import androidx.compose.runtime.Immutable
import career.courses.preview.CareerCoursePreviewAnalyticsInfo

@Immutable
internal data class CareerCourseItem(
    val id: Int,
    val name: String,
    val iconUrl: String?,
    val advertLink: String?,
    val duration: String?,
    val promotion: String?,
    val pricePerMonth: String?,
    val fullAmount: String?,
    val discountAmount: String?,
    val promoCode: String?,
    val link: String,
    val analyticsInfo: CareerCoursePreviewAnalyticsInfo,
)
