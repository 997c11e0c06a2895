/*
 * Converts a network resume into ApplicantServiceResume. An id is required, a missing name is
 * filled with a localized default from ResourceSource, and the photo is reduced to its url.
 */
package ru.hh.applicant.feature.elvivo.core.common.data.remote.converter

import strings.ApplicantServicesStrings
import ru.hh.applicant.feature.elvivo.core.common.data.remote.model.resume.ApplicantServiceResumeNetwork
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceResume
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.utils.kotlin.converter.ConvertException

import toothpick.InjectConstructor

@InjectConstructor
class ApplicantServiceResumeConverter(
    private val res: ResourceSource,
) {

    // Uses a default name when the resume has an id but no name
    fun resumeNameOrDefault(resumeId: String?, resumeName: String?): String {
        // For example, id "1" with a null or blank name gives the default string, id null with
        // name "  " returns "  ", and both null returns "".
        return if (!resumeName.isNullOrBlank() || resumeId.isNullOrBlank()) {
            resumeName ?: ""
        } else {
            res.getString(ApplicantServicesStrings.defaultResumeName)
        }
    }

    fun convert(item: ApplicantServiceResumeNetwork): ApplicantServiceResume {
        with(item) {
            return ApplicantServiceResume(
                id = id ?: throw ConvertException("'id' must not be null"),
                name = resumeNameOrDefault(item.id, item.name),
                title = item.title,
                photo = item.photo?.url,
            )
        }
    }

}
