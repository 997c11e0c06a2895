package resources

import chat.negotiation.ChatNegotiation
import ru.hh.shared.core.model.resume.ResumeResource
import ru.hh.shared.core.model.vacancy.ChatVacancy

/**
 * The vacancies, resumes and negotiations that the chats of one answer name, each by its id.
 */
data class ChatResources(
    val vacancies: Map<String, ChatVacancy>,
    val resumes: Map<String, ResumeResource>,
    val negotiations: Map<String, ChatNegotiation>,
) {
    companion object {
        fun empty(): ChatResources = ChatResources(emptyMap(), emptyMap(), emptyMap())
    }
}
