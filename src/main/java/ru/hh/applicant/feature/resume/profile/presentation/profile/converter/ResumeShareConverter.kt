/*
 * Builds the text for sharing a resume. The formatted share string receives a link built from the
 * resume's alternate URL and, when the base URL is not blank, that base URL on its own line.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter

import javax.inject.Inject
import resume.screen2.LinkBuilder
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.feature.resume.profile.ResumeProfileStringIds
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.utils.kotlin.converter.Converter

class ResumeShareConverter @Inject constructor(
    private val resourceSource: ResourceSource,
    private val applicationDeps: LinkBuilder
) : Converter<FullResumeInfo, String> {

    override fun convert(item: FullResumeInfo): String {
        val baseUrl = applicationDeps.baseUrl
        // A blank base URL becomes an empty argument, so the text gains no trailing newline.
        // Otherwise the URL is prefixed with a newline.
        return resourceSource.getString(
            ResumeProfileStringIds.resume_share_text,
            applicationDeps.buildLink(item.alternateUrl),
            if (baseUrl.isBlank()) "" else "\n$baseUrl"
        )
    }
}
