package ru.hh.shared.feature.dialog.force_update.presentation.model

import applink.AppLink

/**
 * What the new version screen does: show the dialog or the short note, close the dialog, open the
 * app's store page.
 */
sealed class NewVersionInformationEvent {

    data class ShowDialogEvent(val title: String, val body: String, val canceled: Boolean) : NewVersionInformationEvent()

    data object DismissEvent : NewVersionInformationEvent()

    data class OpenLinkEvent(val appLink: AppLink) : NewVersionInformationEvent()

    data class ShowSnackEvent(val message: String) : NewVersionInformationEvent()
}
