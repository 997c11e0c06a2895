/*
 * Maps one network how-it-works entry to the domain type by copying its text, and throws
 * ConvertException when that text is null, so callers must expect that failure.
 */
package ru.hh.applicant.feature.elvivo.faq.data.remote.converter

import ru.hh.applicant.feature.elvivo.faq.data.remote.model.ApplicantServiceHowItWorksNetwork
import applicant.services.faq.ApplicantServiceFAQHowItWorks
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantServiceHowItWorksConverter {
    fun convert(item: ApplicantServiceHowItWorksNetwork): ApplicantServiceFAQHowItWorks = with(item) {
        ApplicantServiceFAQHowItWorks(text = text ?: throw ConvertException("'text' must not be null"))
    }
}
