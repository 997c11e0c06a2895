package errordialog

/**
 * An error dialog's texts, resolved, and what its action does.
 */
data class ErrorDialogUi(
    val title: String,
    val message: String,
    val actionTitle: String,
    val action: () -> Unit,
)
