package dismiss

/**
 * Request codes that a closed sheet or dialog reports, so the screen that opened it can tell why it closed.
 */
object DismissRequestCodes {
    const val DISMISS_REQUEST_CODE_DEFAULT = 0
}
