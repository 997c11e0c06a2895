package requestcodes

/**
 * Request codes under which screens send their results through the root's navigation.
 */
object RequestCodeIds {
    const val RESUME_ACCESS_SAVING_ERROR = 4101
    const val RESUME_VISIBILITY_RESULT = 4102
}
