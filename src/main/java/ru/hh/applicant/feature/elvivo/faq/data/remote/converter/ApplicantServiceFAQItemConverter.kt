/*
 * Turns a network FAQ entry into the domain one and refuses entries that have a null field.
 */
package ru.hh.applicant.feature.elvivo.faq.data.remote.converter

import ru.hh.applicant.feature.elvivo.faq.data.remote.model.ApplicantServiceFAQItemNetwork
import ru.hh.applicant.feature.elvivo.faq.domain.model.ApplicantServiceFAQItem
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import toothpick.InjectConstructor

@InjectConstructor
class ApplicantServiceFAQItemConverter {

    /**
     * The question is checked first, so when both fields are null the exception names 'question'.
     * Empty strings pass.
     */
    fun convert(item: ApplicantServiceFAQItemNetwork): ApplicantServiceFAQItem = with(item) {
        ApplicantServiceFAQItem(
            question = question ?: throw ConvertException("'question' must not be null"),
            answer = answer ?: throw ConvertException("'answer' must not be null"),
        )
    }
}
