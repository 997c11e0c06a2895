/*
 * Converts one network info entry to the domain item. Description and name are copied, and the
 * optional image is mapped through RemoteImageNetworkConverter.
 */
package ru.hh.applicant.feature.elvivo.core.common.data.remote.converter

import logging.ErrorLogger
import ru.hh.applicant.core.network_model.mapper.RemoteImageNetworkConverter
import ru.hh.applicant.feature.elvivo.core.common.data.remote.model.ApplicantServiceInfoItemNetwork
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceInfoItem
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantServiceInfoItemConverter(
    private val remoteImageNetworkConverter: RemoteImageNetworkConverter,
) {

    fun convert(item: ApplicantServiceInfoItemNetwork): ApplicantServiceInfoItem {
        return ApplicantServiceInfoItem(
            // A broken image is logged and left out instead of failing the whole item
            image = item.image?.let { network ->
                try {
                    remoteImageNetworkConverter.convert(network)
                } catch (e: ConvertException) {
                    ErrorLogger.logError(e, "maybeConvert", "ConverterUtils")
                    // The item is still built, just without an image. Only ConvertException is
                    // caught, so any other exception from the image converter propagates to the
                    // caller.
                    null
                }
            },
            description = item.description,
            name = item.name,
        )
    }
}
