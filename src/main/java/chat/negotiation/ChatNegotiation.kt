/*
 * Holds a chat's negotiation: its id, an optional state, and the resume and vacancy it concerns.
 */
package chat.negotiation

import ru.hh.shared.core.model.resume.ResumeResource
import ru.hh.shared.core.model.vacancy.ChatVacancy

data class ChatNegotiation(
    val id: String,
    val negotiationsState: NegotiationState?,
    val resume: ResumeResource,
    val vacancy: ChatVacancy
) {

    companion object {
        /**
         * Placeholder value whose state is null and whose resume and vacancy are their empty
         * instances.
         */
        val EMPTY: ChatNegotiation = ChatNegotiation(
            id = "",
            negotiationsState = null,
            resume = ResumeResource.empty,
            vacancy = ChatVacancy.empty
        )
    }
}
