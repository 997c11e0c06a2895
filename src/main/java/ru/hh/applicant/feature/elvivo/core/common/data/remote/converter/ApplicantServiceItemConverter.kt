/*
 * Maps a network service item into the ApplicantServiceItem model. A missing id, name or url fails
 * the whole item with ConvertException, while price and logo are optional and go through the
 * injected converters. Orders are converted by ApplicantServiceOrderConverter.
 */
package ru.hh.applicant.feature.elvivo.core.common.data.remote.converter

import logging.ErrorLogger
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceItem
import ru.hh.applicant.core.network_model.mapper.RemoteImageNetworkConverter
import ru.hh.applicant.feature.elvivo.core.common.data.remote.model.ApplicantServiceItemNetwork
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import ru.hh.shared.core.utils.kotlin.converter.convertAll

import toothpick.InjectConstructor

@InjectConstructor
class ApplicantServiceItemConverter(
    private val priceConverter: ApplicantServicePriceConverter,
    private val remoteImageNetworkConverter: RemoteImageNetworkConverter,
    private val orderConverter: ApplicantServiceOrderConverter
) {

    /**
     * with(item) lets the fields be read unqualified; description and active are copied unchanged.
     */
    fun convert(item: ApplicantServiceItemNetwork): ApplicantServiceItem = with(item) {
        ApplicantServiceItem(
            id = id ?: throw ConvertException("'id' must not be null"),
            name = name ?: throw ConvertException("'name' must not be null"),
            description = description,
            url = url ?: throw ConvertException("'url' must not be null"),
            // Optional parts that fail to convert are logged and left out
            price = price?.let {
                // Only ConvertException is caught here; any other exception from the price
                // converter reaches the caller.
                try {
                    priceConverter.convert(it)
                } catch (e: ConvertException) {
                    ErrorLogger.logError(e, "maybeConvert", "ConverterUtils")
                    null
                }
            },
            logo = logo?.let {
                try {
                    remoteImageNetworkConverter.convert(it)
                } catch (e: ConvertException) {
                    ErrorLogger.logError(e, "maybeConvert", "ConverterUtils")
                    null
                }
            },
            active = active,
            orders = orders?.convertAll(orderConverter::convert)
        )
    }
}
