package ru.hh.chat_loader.presentation.model

/**
 * Which response's chat the chat loader finds: one by the response's id, or the response sent with
 * a resume to a vacancy.
 */
sealed class ChatLoaderParams : java.io.Serializable {

    data class LoadByNegotiation(val negotiationId: String) : ChatLoaderParams()

    data class LoadByResumeVacancy(val resumeId: String, val vacancyId: String) : ChatLoaderParams()

    private companion object {
        private const val serialVersionUID = 1L
    }
}
