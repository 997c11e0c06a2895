/*
 * Builds the employer block of a vacancy card from a SmallVacancy: it copies the name, logo and
 * flags, takes badges from EmployerBadgesUiConverter and metro stations from VacancyMetroMapper,
 * and attaches an optional rating block. A rating appears only when the employer has one and one
 * of two experiment flags allows it. Each flag is read lazily and then cached for the life of this
 * converter.
 */
package ru.hh.applicant.core.ui.vacancy_card.converter

import employer.EmployerRatingUiModel
import employer.VacancyCardEmployerUiModel
import experiments.EmployerRatingBExperiment
import experiments.EmployerRatingExperimentC
import app.postback.withPostbackFlag
import ru.hh.applicant.core.model.vacancy.SmallVacancy
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.utils.android.formatFloat
import ru.hh.shared.core.utils.android.formatInt
import ru.hh.shared.core.vacancy.card.ui.converters.VacancyMetroMapper
import strings.PluralStringIds
import toothpick.InjectConstructor

@InjectConstructor
class VacancyCardEmployerUiConverter(
    private val res: ResourceSource,
    private val employerBadgesConverter: EmployerBadgesUiConverter,
    private val metroMapper: VacancyMetroMapper
) {
    /**
     * Evaluated on first access only, so later changes to the experiment state are not seen by
     * this instance.
     */
    private val isEmployerRatingBExperiment by lazy { EmployerRatingBExperiment().withPostbackFlag() }
    private val isEmployerRatingCExperiment by lazy { EmployerRatingExperimentC().withPostbackFlag() }

    private fun buildRating(vacancy: SmallVacancy): EmployerRatingUiModel? {
        // Returns before the experiment flags are touched, so for employers without a rating
        // neither lazy flag is read.
        val employerRating = vacancy.employer.rating ?: return null
        // Experiment B shows the rating only for vacancies with a brand cover, experiment C always shows it
        val showRating = (isEmployerRatingB() && vacancy.brandCover?.image != null) || isEmployerRatingC()
        if (!showRating) return null
        val totalRating = employerRating.totalRating.formatFloat()
        // The plural form is picked from the raw review count, while the shown number is the
        // formatted one.
        val reviewCount = res.getQuantityString(PluralStringIds.reviewsCount, employerRating.reviewsCount, employerRating.reviewsCount.formatInt())
        // The "· " prefix lets the review text follow the score as one line, e.g. a score of 4.5
        // followed by the plural string for 12.
        return EmployerRatingUiModel(totalRating, "· $reviewCount")
    }

    private fun isEmployerRatingB(): Boolean = isEmployerRatingBExperiment

    private fun isEmployerRatingC(): Boolean = isEmployerRatingCExperiment

    fun convert(item: SmallVacancy, regionName: String): VacancyCardEmployerUiModel = VacancyCardEmployerUiModel(
        name = item.employer.name,
        visibleBadges = employerBadgesConverter.convert(item.employer),
        region = regionName,
        metroStations = metroMapper.map(stations = item.address?.metroStationsList.orEmpty(), areaId = item.area.id, cityName = regionName),
        logoUrl = item.employer.logoUrls?.original,
        isLogoVisible = item.showLogoInSearch,
        hasInsiderInterview = item.insiderInterview != null,
        rating = buildRating(item)
    )
}
