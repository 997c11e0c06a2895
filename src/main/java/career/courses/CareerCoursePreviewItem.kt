/*
 * Describes one course in a preview list with its icon; level, duration, provider and skill fields
 * may be null, while link and price are required.
 */
package career.courses

data class CareerCoursePreviewItem(
    val courseId: Int,
    val name: String,
    val icon: CareerCourseIcon,
    val advertLink: String?,
    val levelFrom: String?,
    val levelTo: String?,
    val duration: String?,
    val link: String,
    val purpose: String,
    val providerId: Int?,
    val providerName: String?,
    val skillId: Int?,
    val index: Int,
    val professionId: String,
    val coursePrice: Int
)
