/*
 * Helpers shared by the links banners. labelledLinks keeps each url the profession has, with its
 * label and destination, always in the order calc, analytics, career track, courses.
 * analyticsParams turns one destination into event params.
 */
package ru.hh.applicant.feature.career.presentation.career_profession_links.converter

import app.career.CareerProfessionLinks
import ru.hh.applicant.core.model.career.CareerLinksAnalyticsParams
import ru.hh.applicant.core.model.career.CareerLinksAnalyticsParams.Destination
import ru.hh.android.R
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource

/**
 * The labelled links of a profession, each with the analytics destination it reports; links the
 * server left out are skipped.
 */
internal fun CareerProfessionLinks.labelledLinks(resourceSource: ResourceSource): List<Triple<String, String, Destination>> =
    listOfNotNull(
        calcUrl?.let { Triple(resourceSource.getString(R.string.career_link_calc), it, Destination.CALC) },
        analyticsUrl?.let { Triple(resourceSource.getString(R.string.career_link_analytics), it, Destination.ANALYTICS) },
        careerTrackUrl?.let { Triple(resourceSource.getString(R.string.career_link_track), it, Destination.CAREER_TRACK) },
        coursesUrl?.let { Triple(resourceSource.getString(R.string.career_link_courses), it, Destination.COURSES) },
    )

/**
 * A missing professionName becomes an empty careerName: links with a null name and only coursesUrl
 * report careerName "" and destination COURSES. resumeHash is whatever the converter passes.
 */
internal fun CareerProfessionLinks.analyticsParams(
    source: BaseHhtmContext,
    resumeHash: String,
    destination: Destination,
) = CareerLinksAnalyticsParams(
    source = source,
    resumeHash = resumeHash,
    careerName = professionName.orEmpty(),
    destination = destination,
)
