package ru.hh.applicant.core.ui.vacancy_card.converter

import cardbody.VacancyCardBodyUiModel
import common.LocaleProvider
import java.text.SimpleDateFormat
import java.util.Date
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.shared.core.utils.android.parseIsoTimestamp
import toothpick.InjectConstructor

/**
 * The body of a vacancy card: skills match, experience, pay frequency, tags, the snippet when the
 * snippet experiment is on, the employer's online status and the publication date.
 */
@InjectConstructor
class VacancyCardBodyUiConverter(
    private val experienceConverter: VacancyCardExperienceConverter,
    private val mainContentConverter: VacancyCardMainContentConverter,
) {

    fun convert(item: SmallVacancy, isSnippetEnabled: Boolean): VacancyCardBodyUiModel = VacancyCardBodyUiModel(
        skillsMatchPercentage = item.skillsMatchInfo?.matchPercentage,
        experienceText = experienceConverter.getExperience(item.experienceId),
        frequencyText = item.salary.frequency?.name,
        generalTags = item.tags.map { it.name },
        description = if (isSnippetEnabled) mainContentConverter.buildSnippetText(item.snippet) else null,
        isEmployerOnline = item.managerActivity?.lastActivityAt?.let { isRecent(it) } ?: false,
        isPremiumVacancy = item.isPremium,
        isFlyInFlyOutSchedule = item.flyInFlyOutDuration.isNotEmpty(),
        publicationDate = SimpleDateFormat(PUBLICATION_DATE_PATTERN, LocaleProvider.locale()).format(item.publishedAt),
    )

    /**
     * The employer's manager counts as online when last active within the online period.
     */
    private fun isRecent(lastActivityAt: String): Boolean {
        val lastActivity = parseIsoTimestamp(lastActivityAt) ?: return false
        return Date().time - lastActivity.time < ONLINE_PERIOD_MILLIS
    }

    private companion object {
        const val PUBLICATION_DATE_PATTERN = "d MMMM"
        const val ONLINE_PERIOD_MILLIS = 30 * 60 * 1000L
    }
}
