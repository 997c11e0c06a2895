package ru.hh.applicant.core.model.negotiation

/**
 * How a negotiation began: the applicant's own response, the employer's invitation, or the auto response
 * sending the resume; [analyticsName] is how the list's analytics name it.
 */
enum class NegotiationSource(val analyticsName: String) {
    RESPONSE("response"),
    INVITATION("invitation"),
    AUTO_RESPONSE("auto_response"),
}
