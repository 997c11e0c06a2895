/*
 * Converts a network promo into ApplicantServicePromo. Title and subtitle are required and throw
 * ConvertException when null, while image and info go through RemoteImageNetworkConverter and
 * ApplicantServiceInfoConverter. A promo can therefore come back with neither an image nor info.
 */
package ru.hh.applicant.feature.elvivo.core.common.data.remote.converter

import model.ApplicantServicePromo
import logging.ErrorLogger
import ru.hh.applicant.core.network_model.mapper.RemoteImageNetworkConverter
import ru.hh.applicant.feature.elvivo.core.common.data.remote.model.ApplicantServicePromoNetwork
import ru.hh.shared.core.utils.kotlin.converter.ConvertException

import toothpick.InjectConstructor

@InjectConstructor
class ApplicantServicePromoConverter(
    private val remoteImageNetworkConverter: RemoteImageNetworkConverter,
    private val infoConverter: ApplicantServiceInfoConverter
) {

    /**
     * The return type is inferred. A failure in image or info never stops the promo, but a missing
     * title or subtitle does.
     */
    fun convert(item: ApplicantServicePromoNetwork) = with(item) {
        ApplicantServicePromo(
            title = title ?: throw ConvertException("'title' must not be null"),
            subtitle = subtitle ?: throw ConvertException("'subtitle' must not be null"),
            // Optional parts that fail to convert are logged and left out
            image = image?.let {
                try {
                    remoteImageNetworkConverter.convert(it)
                } catch (e: ConvertException) {
                    ErrorLogger.logError(e, "maybeConvert", "ConverterUtils")
                    null
                }
            },
            info = info?.let {
                try {
                    // Info is converted after the image, and each has its own catch, so a bad
                    // image does not block info.
                    infoConverter.convert(it)
                } catch (e: ConvertException) {
                    ErrorLogger.logError(e, "maybeConvert", "ConverterUtils")
                    null
                }
            }
        )
    }

}
