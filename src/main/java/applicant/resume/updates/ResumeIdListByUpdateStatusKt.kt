/*
 * Counts inactive auto-update and updatable resume ids, ignoring active ones; 2 inactive plus 3
 * updatable gives 5.
 */
package applicant.resume.updates

val ResumeIdListByUpdateStatus.totalCount: Int
    get() = inactiveAutoUpdates.size + canUpdate.size
