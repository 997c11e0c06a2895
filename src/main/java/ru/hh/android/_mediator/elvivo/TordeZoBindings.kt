package ru.hh.android._mediator.elvivo

import toothpick.config.Module

/**
 * Registers the applicant services' mediators (TordeZoDepsImpl, TordeZoDialogsDepsImpl) and the
 * services repository once they are in the build; they are not yet, so nothing is bound.
 */
fun Module.bindTordeZoDeps() {
}
