package messages

/**
 * A message to show with an action button: [duration] as the snackbar takes it, [action] run when
 * the button with [actionText] is pressed.
 */
data class ActionMessage(
    val text: String,
    val duration: Int,
    val action: () -> Unit,
    val actionText: String,
)
