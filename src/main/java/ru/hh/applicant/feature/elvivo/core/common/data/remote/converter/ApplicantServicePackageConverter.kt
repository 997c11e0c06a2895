/*
 * Builds an ApplicantServicePackage from its network form. The id, name, description and url
 * fields are required and throw ConvertException when null, and the price is optional. Contents
 * and flags are mapped entry by entry through ApplicantServiceContentConverter and
 * ApplicantServiceFlagType.fromJson via convertEach.
 */
package ru.hh.applicant.feature.elvivo.core.common.data.remote.converter

import model.ApplicantServicePackage
import logging.ErrorLogger
import ru.hh.applicant.feature.elvivo.core.common.data.remote.model.ApplicantServicePackageNetwork
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceFlagType
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import ru.hh.shared.core.utils.kotlin.converter.convertEach

import toothpick.InjectConstructor

@InjectConstructor
class ApplicantServicePackageConverter(
    private val priceConverter: ApplicantServicePriceConverter,
    private val contentConverter: ApplicantServiceContentConverter,
) {

    /**
     * The return type is inferred from the ApplicantServicePackage constructor call.
     */
    fun convert(item: ApplicantServicePackageNetwork) = with(item) {
        // Because description is required here, a package without one fails entirely, whereas
        // ApplicantServiceItemConverter accepts a null description.
        ApplicantServicePackage(
            id = id ?: throw ConvertException("'id' must not be null"),
            name = name ?: throw ConvertException("'name' must not be null"),
            description = description ?: throw ConvertException("'description' must not be null"),
            url = url ?: throw ConvertException("'url' must not be null"),
            // A price that fails to convert is logged and left out
            price = price?.let {
                // Only a ConvertException from priceConverter is swallowed; other exceptions abort
                // the package conversion.
                try {
                    priceConverter.convert(it)
                } catch (e: ConvertException) {
                    ErrorLogger.logError(e, "maybeConvert", "ConverterUtils")
                    null
                }
            },
            contents = contents.convertEach(contentConverter::convert),
            flags = flags.convertEach(ApplicantServiceFlagType::fromJson),
        )
    }

}
