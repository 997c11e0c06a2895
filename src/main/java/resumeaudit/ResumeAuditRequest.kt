package resumeaudit

/**
 * A request to open the resume audit: the resume it is for ([resumeHash], null for the general
 * entry) and the hash the service is opened with.
 */
data class ResumeAuditRequest(
    val resumeHash: String?,
    val actionHash: String?,
)
