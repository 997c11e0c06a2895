package navigation

/**
 * The request codes of the screens the resume profile opens for a result.
 */
object RequestCodes {
    /** The resume's views list. */
    const val RESUME_VIEWS = 4127

    /** The resume's completion page. */
    const val RESUME_COMPLETION = 4128
}
