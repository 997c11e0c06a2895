package telsario

/**
 * The request codes under which the skills-gap feature opens the salary and subroles dialogs and
 * tells their results apart.
 */
object SalaryRequestCodes {
    const val EDIT_SALARY = 4201
    const val SUBROLES_SUGGEST = 4202
}
