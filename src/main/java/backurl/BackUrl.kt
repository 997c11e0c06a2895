package backurl

/**
 * Where the app comes back to when a web page it opened hands over a back url link.
 */
sealed class BackUrl {

    /** The completion of the resume [resumeId]. */
    data class ResumeCompletion(val resumeId: String) : BackUrl()

    /** The completion of the resume [resumeHhId] that the response [negotiationId] was sent with. */
    data class ResumeResponseCompletion(val negotiationId: String, val resumeHhId: String) : BackUrl()
}
