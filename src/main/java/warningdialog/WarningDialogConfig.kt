package warningdialog

/**
 * Whether the app shows the server's warning dialog.
 */
data class WarningDialogConfig(val isEnabled: Boolean) {
    companion object {
        val default = WarningDialogConfig(isEnabled = false)
    }
}
