/*
 * Pulls the display text for the "proceed" assessment out of a chat message.
 */
package ru.hh.shared.core.chat.chat_screen.presentation.converter.bubble

import chat.message.ChatMessage
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import textres.TextResFactory
import toothpick.InjectConstructor

@InjectConstructor
class ChatAssessmentNameConverter {
    /**
     * Takes the first assessment with that id and returns null when none matches or its name is
     * null.
     */
    fun getProceedText(message: ChatMessage): TextRes.NonCustomizableTextRes? {
        return message.data.assessments
            .firstOrNull { it.id == "proceed" }
            ?.name?.let(TextResFactory::fromString)
    }
}
