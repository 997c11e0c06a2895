/*
 * Formats a publication date as relative text and adds the region name when one is known.
 */
package ru.hh.shared.core.vacancy.view.mapper

import java.util.Date
import res.HeaderStringIds
import ru.hh.shared.core.model.region.Region
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.framework.time_duration.DateMomentUiConverter
import toothpick.InjectConstructor

@InjectConstructor
class VacancyPublishDateConverter(
    private val resources: ResourceSource,
    private val dateMomentUiConverter: DateMomentUiConverter,
) {
    fun formatPublishDate(publishedAt: Date, region: Region?): String = with(resources) {
        val relativeDate = dateMomentUiConverter.getRelativeDate(publishedAt)
        // The region variant needs a non-null prepositionalName; a null region or name falls back
        // to the plain publishDate string with the relative date only.
        region?.prepositionalName?.let { getString(HeaderStringIds.publishDateInRegion, relativeDate, it) }
            ?: getString(HeaderStringIds.publishDate, relativeDate)
    }
}
