package applicantchat

/**
 * What the applicant's chat screen takes from the app.
 */
interface ApplicantChatDeps {
    /**
     * The name of the notification channel of chat messages.
     */
    fun getChannelName(): String
}
