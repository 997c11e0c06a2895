package ru.hh.android._mediator.elvivo

import ru.hh.applicant.feature.elvivo.dialogs.TordeZoDialogsView
import servicesdeps.TordeZoDeps
import toothpick.config.Module

/**
 * Registers the applicant services' mediators: the services feature's deps are TordeZoDepsImpl, the services
 * dialogs' host is TordeZoDialogsDepsImpl.
 */
fun Module.bindTordeZoDeps() {
    bind(TordeZoDeps::class.java).to(TordeZoDepsImpl::class.java).singleton()
    bind(TordeZoDialogsView::class.java).to(TordeZoDialogsDepsImpl::class.java).singleton()
}
