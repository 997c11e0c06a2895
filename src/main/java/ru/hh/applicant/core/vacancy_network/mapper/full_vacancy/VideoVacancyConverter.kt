/*
 * Turns the video block of a full vacancy into a VideoVacancy, or null when the block or its URL
 * is missing.
 */
package ru.hh.applicant.core.vacancy_network.mapper.full_vacancy

import ru.hh.applicant.core.vacancy_network.network.full_vacancy.FullVacancyNetwork
import toothpick.InjectConstructor
import app.video.VideoVacancy

@InjectConstructor
class VideoVacancyConverter {
    fun convert(item: FullVacancyNetwork): VideoVacancy? {
        val videoVacancy = item.videoVacancy ?: return null
        // The cover URL is optional, but the video URL is required.
        val video = videoVacancy.url ?: return null
        return VideoVacancy(
            videoVacancyUrl = video,
            videoCoverUrl = videoVacancy.cover?.url
        )
    }
}
