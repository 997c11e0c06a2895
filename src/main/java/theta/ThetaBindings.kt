package theta

import ru.hh.android._mediator.warning.WarningDialogDepsImpl
import ru.hh.shared.dialog.warning.facade.WarningDialogDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The warning dialog's mediator: its sheet and browser go through the app's root navigation.
 */
fun Module.bindThetaDeps() {
    bind<WarningDialogDeps>().toClass<WarningDialogDepsImpl>()
}
