/*
 * Groups resume id strings into three lists by their auto-update status.
 */
package applicant.resume.updates

data class ResumeIdListByUpdateStatus(
    val activeAutoUpdates: List<String>,
    val inactiveAutoUpdates: List<String>,
    val canUpdate: List<String>
)
