/*
 * Turns an ApplicantServiceOrderNetwork into an ApplicantServiceOrder, requiring both code and url
 * and throwing ConvertException if either is null.
 */
package ru.hh.applicant.feature.elvivo.core.common.data.remote.converter

import ru.hh.applicant.core.model.applicant_service.ApplicantServiceOrder
import ru.hh.applicant.feature.elvivo.core.common.data.remote.model.ApplicantServiceOrderNetwork
import ru.hh.shared.core.utils.kotlin.converter.ConvertException

import toothpick.InjectConstructor

@InjectConstructor
class ApplicantServiceOrderConverter {

    /**
     * There is no fallback, so a missing value fails this order; ApplicantServiceItemConverter
     * sends each of its orders here.
     */
    fun convert(item: ApplicantServiceOrderNetwork): ApplicantServiceOrder = with (item) {
        ApplicantServiceOrder(
            code = code ?: throw ConvertException("'order_code' must not be null"),
            url = url ?: throw ConvertException("'url' must not be null"),
        )
    }

}
