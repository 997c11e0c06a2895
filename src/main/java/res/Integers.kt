package res

/**
 * Numbers the resume wizard's position step passes to its dialogs: the request codes their results
 * come back under, and how many suggestions one request asks for.
 */
object Integers {
    /** The position suggest's code: the step's suggest params leave theirs at its default. */
    const val positionSuggestRequestCode = 0
    const val salaryRequestCode = 2
    const val suggestLimit = 20
}
