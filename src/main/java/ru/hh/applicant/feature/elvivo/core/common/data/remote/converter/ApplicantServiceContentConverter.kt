/*
 * Maps a network content record to the domain ApplicantServiceContent. The fields id, name and
 * value are required. The first null one stops conversion with a ConvertException naming that
 * field, and value is turned into a content type through ApplicantServiceContentType.fromValue.
 */
package ru.hh.applicant.feature.elvivo.core.common.data.remote.converter

import ru.hh.applicant.feature.elvivo.core.common.data.remote.model.ApplicantServiceContentNetwork
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceContent
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceContentType
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantServiceContentConverter {

    fun convert(item: ApplicantServiceContentNetwork): ApplicantServiceContent {
        // The checks run in the order id, name, value, so when several fields are null only the
        // first is reported.
        val id = item.id ?: throw ConvertException("'id' must not be null")
        val name = item.name ?: throw ConvertException("'name' must not be null")
        val value = item.value ?: throw ConvertException("'value' must not be null")
        return ApplicantServiceContent(
            id = id,
            name = name,
            type = ApplicantServiceContentType.fromValue(value),
        )
    }
}
