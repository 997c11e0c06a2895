/*
 * Gives a resume's position title, falling back to a localized placeholder string when the title
 * is empty.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters

import javax.inject.Inject
import ru.hh.applicant.core.model.resume.PositionInfo
import ru.hh.applicant.feature.resume.profile.ResumeProfileStringIds
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.utils.kotlin.converter.Converter

internal class PositionTitleConverter @Inject constructor(
    private val resourceSource: ResourceSource
) : Converter<PositionInfo, String> {

    /**
     * Only an empty string triggers the fallback; a blank title such as a single space is returned
     * as is.
     */
    override fun convert(item: PositionInfo): String =
        item.title.takeIf(String::isNotEmpty) ?: resourceSource.getString(ResumeProfileStringIds.emptyPositionTitle)
}
