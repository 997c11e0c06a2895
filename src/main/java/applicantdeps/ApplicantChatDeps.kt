package applicantdeps

import chat.screen.api.ChatScreenApi

/**
 * What the applicant's negotiation chat takes from the app beside the chat screen's own
 * dependencies.
 */
interface ApplicantChatDeps : ChatScreenApi {

    /**
     * Where the applicant reaches support, shown when a chat is closed for breaking the rules.
     */
    val supportContact: String

    /**
     * The app's own name, shown when a chat is closed because the company is blocked.
     */
    val appName: String
}
