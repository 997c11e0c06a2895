package chat.access

/**
 * What the other side of a chat sees of the user's resume: the resume, shown or hidden, or none.
 */
sealed class ChatAccessState {

    data class ResumeData(val resumeId: String, val visible: Boolean) : ChatAccessState() {
        val isHidden: Boolean
            get() = !visible
    }

    data object NoResume : ChatAccessState()
}
