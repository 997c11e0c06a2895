package requestcode

/**
 * The request codes that screens opened for a result hand back with it.
 */
object RequestCodeIds {
    /** The city chosen for the employer review wizard's main step. */
    const val FEEDBACK_WIZARD_CITY = 0x0B03

    /** The region chosen on the search suggest. */
    const val SEARCH_REGION = 0x0B04
}
