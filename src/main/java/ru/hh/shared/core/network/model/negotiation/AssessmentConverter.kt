package ru.hh.shared.core.network.model.negotiation

import chat.message.MessageAssessment
import ru.hh.shared.core.utils.kotlin.converter.ConvertException
import toothpick.InjectConstructor

@InjectConstructor
class AssessmentConverter {

    /**
     * An assessment without an id throws ConvertException; its name may be missing.
     */
    fun convert(item: AssessmentNetwork): MessageAssessment = MessageAssessment(
        id = item.id ?: throw ConvertException("'assessment.id' must not be null"),
        name = item.name,
    )
}
