package chat.access

/**
 * What the other side of a chat sees of the user's resume: the resume, shown or hidden (its title, photo and the
 * hashes that open it and its visibility settings), or none.
 */
sealed class ChatAccessState {

    data class ResumeData(
        val resumeId: String,
        val visible: Boolean,
        val title: String = "",
        val avatarUrl: String? = null,
        val resumeHash: String = "",
        val settingsHash: String = "",
    ) : ChatAccessState() {
        val isHidden: Boolean
            get() = !visible
    }

    data object NoResume : ChatAccessState()
}
