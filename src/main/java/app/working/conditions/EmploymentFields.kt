/*
 * Two shapes of employment details share one marker interface, so readers must check which
 * implementation they get, such as Old or New.
 */
package app.working.conditions

interface EmploymentFields {
    data class Old(
        val schedule: String,
        val temporaryJob: String,
        val partTime: String,
    ) : EmploymentFields

    /**
     * Unlike Old, the first three fields take CharSequence, so styled text fits.
     */
    data class New(
        val employmentForm: CharSequence,
        val workScheduleByDays: CharSequence,
        val workingHours: CharSequence,
        val acceptTemporary: String,
        val nightShifts: String,
        val workFormat: String,
    ) : EmploymentFields
}
