package career.courses.preview

import androidx.compose.runtime.Immutable

/**
 * What analytics reports of a career course card (in the course list, the career screen's preview).
 * Provider, skill and level fields may be null; the other fields never are.
 */
@Immutable
data class CareerCoursePreviewAnalyticsInfo(
    val courseId: Int,
    val courseName: String,
    val purpose: String,
    val levelFrom: String?,
    val levelTo: String?,
    val providerId: Int?,
    val providerName: String?,
    val skillId: Int?,
    val index: Int,
    val professionId: String,
    val coursePrice: Int
)
