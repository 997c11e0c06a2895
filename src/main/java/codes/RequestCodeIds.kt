package codes

/**
 * Request codes of what features ask the root to do.
 */
object RequestCodeIds {
    const val LOGOUT = 9001
}
