/*
 * Binds WhatsNewDialogDeps to WhatsNewDialogDepsImpl in the module it extends, so the dialog's
 * dependencies are built from that class.
 */
package kappa

import ru.hh.android._mediator.whats_new.WhatsNewDialogDepsImpl
import ru.hh.shared.feature.dialog.whats_new.facade.WhatsNewDialogDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The "what's new" dialog's mediator.
 */
fun Module.bindKappaDeps() {
    bind<WhatsNewDialogDeps>().toClass<WhatsNewDialogDepsImpl>()
}
