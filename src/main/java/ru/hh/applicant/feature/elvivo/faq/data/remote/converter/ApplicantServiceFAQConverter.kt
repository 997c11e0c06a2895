/*
 * Turns the network FAQ model into the domain ApplicantServiceFAQ. It converts the optional image
 * itself and hands each how-it-works entry and FAQ item to its own converter through convertAll.
 */
package ru.hh.applicant.feature.elvivo.faq.data.remote.converter

import logging.ErrorLogger
import ru.hh.applicant.core.network_model.mapper.RemoteImageNetworkConverter
import ru.hh.applicant.feature.elvivo.faq.data.remote.model.ApplicantServiceFAQNetwork
import applicant.services.faq.ApplicantServiceFAQ
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import ru.hh.shared.core.utils.kotlin.converter.convertAll
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantServiceFAQConverter(
    private val remoteImageNetworkConverter: RemoteImageNetworkConverter,
    private val howItWorksConverter: ApplicantServiceHowItWorksConverter,
    private val fAQItemConverter: ApplicantServiceFAQItemConverter
) {
    fun convert(item: ApplicantServiceFAQNetwork): ApplicantServiceFAQ = with(item) {
        ApplicantServiceFAQ(
            // a failed image conversion is logged and treated as no image
            image = image?.let { network ->
                try {
                    remoteImageNetworkConverter.convert(network)
                } catch (e: ConvertException) {
                    ErrorLogger.logError(e, "maybeConvert", "ConverterUtils")
                    null
                }
            },
            howItWorks = howItWorks.convertAll(howItWorksConverter::convert),
            faq = faq.convertAll(fAQItemConverter::convert)
        )
    }
}
