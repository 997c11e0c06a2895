package ru.hh.shared.feature.dialog.force_update.presentation.view

import applink.AppLink
import ru.hh.shared.core.mvvm.viewmodel.BaseViewModel
import ru.hh.shared.feature.dialog.force_update.domain.model.StatusVersionMessage
import ru.hh.shared.feature.dialog.force_update.facade.ForceUpdateDependencies
import ru.hh.shared.feature.dialog.force_update.presentation.ForceUpdateDialogParams
import ru.hh.shared.feature.dialog.force_update.presentation.model.NewVersionInformationEvent
import toothpick.InjectConstructor

/**
 * Tells the user of the new version once: a full message as a dialog, a short one as a note. The
 * update opens the app's page in the store app, or on the store's site when no store app takes it.
 */
@InjectConstructor
class NewVersionInformationViewModel(
    private val params: ForceUpdateDialogParams,
    private val dependencies: ForceUpdateDependencies,
) : BaseViewModel<NewVersionInformationEvent>() {

    override fun onFirstAttach() {
        super.onFirstAttach()
        when (val message = params.message) {
            is StatusVersionMessage.Full -> publish(NewVersionInformationEvent.ShowDialogEvent(message.title, message.body, message.canceled))
            is StatusVersionMessage.Short -> publish(NewVersionInformationEvent.ShowSnackEvent(message.text))
        }
    }

    /**
     * A dialog that may be closed goes once the store page is asked for; one that may not stays.
     */
    fun onUpdateAppButtonClicked(canCanceled: Boolean = true) {
        val packageName = dependencies.packageName
        publish(
            NewVersionInformationEvent.OpenLinkEvent(
                AppLink(
                    primaryLink = "market://details?id=$packageName",
                    fallbackLink = "https://play.google.com/store/apps/details?id=$packageName",
                )
            )
        )
        if (canCanceled) publish(NewVersionInformationEvent.DismissEvent)
    }
}
