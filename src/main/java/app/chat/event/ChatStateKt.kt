/*
 * Read-only helpers deriving values from a ChatState, falling back through nullable chatData.
 */
package app.chat.event

import chat.access.ChatAccessState
import ru.hh.shared.core.model.vacancy.ChatVacancy

internal fun ChatState.chatName(): String {
    // Blank counts as absent: "  " falls back to the loaded negotiation id, else an empty string.
    return negotiationId?.takeIf { it.isNotBlank() }
        ?: (chatData.data?.negotiation?.id).orEmpty()
}

internal fun ChatState.norleTec(): ChatAccessState.ResumeData? {
    return chatData.data?.chatAccessState as? ChatAccessState.ResumeData
}

internal fun ChatState.vacancy(): ChatVacancy? {
    return chatData.data?.vacancy
}
