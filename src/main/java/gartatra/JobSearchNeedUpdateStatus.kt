package gartatra

/**
 * Whether the server asks the user to update the job search status now.
 */
data class JobSearchNeedUpdateStatus(
    val needUpdate: Boolean,
)
