package resumestatistics

/**
 * A title and a description; either may be absent.
 */
data class ResumeHeader(
    val title: String? = null,
    val description: String? = null,
)
