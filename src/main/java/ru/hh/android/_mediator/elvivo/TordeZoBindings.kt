package ru.hh.android._mediator.elvivo

import ru.hh.applicant.feature.elvivo.dialogs.TordeZoDialogsView
import toothpick.config.Module

/**
 * Registers the applicant services' mediators: the services dialogs' host is TordeZoDialogsDepsImpl.
 */
fun Module.bindTordeZoDeps() {
    bind(TordeZoDialogsView::class.java).to(TordeZoDialogsDepsImpl::class.java).singleton()
}
