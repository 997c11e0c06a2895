/*
 * One-off effects: close the bottom sheet, or show a snackbar message flagged positive or not.
 */
package ui.resumepublishsuccess

sealed class ResumePublishSuccessEffect {

    data object CloseBottomSheet : ResumePublishSuccessEffect()

    data class SnackMessage(val message: String, val isPositive: Boolean) : ResumePublishSuccessEffect()
}
