/*
 * Sealed set of screen actions with one case, closing the bottom sheet.
 */
package ui.resumepublishsuccess

sealed interface ResumePublishSuccessAction {

    data object CloseBottomSheet : ResumePublishSuccessAction
}
