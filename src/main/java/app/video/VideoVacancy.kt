/*
 * Holds a vacancy's video URL and an optional cover image URL.
 */
package app.video

data class VideoVacancy(
    val videoVacancyUrl: String,
    val videoCoverUrl: String?
)
