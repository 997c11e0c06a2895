package form

/**
 * One text field of a form: its value (null when nothing is chosen yet).
 */
data class FieldState(
    val value: String?,
)
