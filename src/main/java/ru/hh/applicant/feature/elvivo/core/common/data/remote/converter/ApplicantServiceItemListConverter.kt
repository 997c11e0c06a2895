package ru.hh.applicant.feature.elvivo.core.common.data.remote.converter

import ru.hh.applicant.core.model.applicant_service.ApplicantServiceItem
import ru.hh.applicant.feature.elvivo.core.common.data.remote.model.ApplicantServiceListNetwork
import ru.hh.shared.core.utils.kotlin.converter.convertAll
import toothpick.InjectConstructor

/**
 * The server's service list as the app's items; a missing list is an empty one.
 */
@InjectConstructor
internal class ApplicantServiceItemListConverter(
    private val itemConverter: ApplicantServiceItemConverter,
) {
    fun convert(list: ApplicantServiceListNetwork): List<ApplicantServiceItem> =
        list.items.orEmpty().convertAll(itemConverter::convert)
}
