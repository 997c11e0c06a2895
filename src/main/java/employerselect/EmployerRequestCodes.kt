package employerselect

/**
 * The request code under which the employer suggest hands back the employer picked for a search.
 */
object EmployerRequestCodes {
    const val EMPLOYER_SELECT = 4203
}
