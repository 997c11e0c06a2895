package ru.hh.applicant.feature.elvivo.faq.analytics

import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import toothpick.InjectConstructor

/**
 * The FAQ screen's analytics: a question tapped, with its text and its place in the list.
 */
@InjectConstructor
class TordeZoFAQAnalytics : ScreenAnalytics(SCREEN_NAME) {

    fun trackQuestionClick(question: String, position: Int) {
        logElementClick(QUESTION, mapOf("question" to question, "position" to position.toString()))
    }

    private companion object {
        const val SCREEN_NAME = "applicant_service_faq"
        const val QUESTION = "faq_question"
    }
}
