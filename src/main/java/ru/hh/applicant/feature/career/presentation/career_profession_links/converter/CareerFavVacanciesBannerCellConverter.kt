/*
 * Turns a profession's links into a CareerLinksCell under the favourite vacancies; every analytics
 * event it wires carries an empty resume hash, since this call has no resume.
 */
package ru.hh.applicant.feature.career.presentation.career_profession_links.converter

import app.career.CareerProfessionLinks
import cells.base.BaseCell
import ru.hh.android.R
import ru.hh.applicant.core.model.career.CareerLinksAnalyticsParams
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.career.presentation.career_profession_links.cell.CareerLinksCell
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

/**
 * The banner under the favourite vacancies: the links of the profession the vacancies name, or none
 * when the server gives no link.
 */
@InjectConstructor
class CareerFavVacanciesBannerCellConverter(
    private val resourceSource: ResourceSource,
) {
    fun convert(
        links: CareerProfessionLinks,
        hhtmContext: HhtmContext,
        onShown: (CareerLinksAnalyticsParams) -> Unit,
        onLinkClick: (CareerLinksAnalyticsParams, String) -> Unit,
    ): BaseCell? {
        // The return inside ifEmpty leaves convert itself, so with no link it returns null before
        // building any title.
        val labelled = links.labelledLinks(resourceSource).ifEmpty { return null }
        // The key holds the profession name, so banners for one profession are one item when
        // diffing. Being shown sends one event per link: a calc and a courses link give two calls.
        // A tap finds its destination by the first link with that url.
        return CareerLinksCell(
            key = "career_fav_vacancies_${links.professionName}",
            title = resourceSource.getString(R.string.career_links_title, links.professionName.orEmpty()),
            links = labelled.map { (label, url, _) -> label to url },
            onShown = { labelled.forEach { onShown(links.analyticsParams(hhtmContext, "", it.third)) } },
            onLinkClick = { url ->
                val destination = labelled.first { it.second == url }.third
                onLinkClick(links.analyticsParams(hhtmContext, "", destination), url)
            },
        )
    }
}
