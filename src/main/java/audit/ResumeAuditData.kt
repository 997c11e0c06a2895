package audit

import java.io.Serializable

/**
 * What the resume audit is opened for: the audited resume.
 */
data class ResumeAuditData(
    val resumeId: String,
) : Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
