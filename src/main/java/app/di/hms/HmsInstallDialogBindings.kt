/*
 * Module extension that resolves HmsInstallDialogDeps to HmsInstallDialogDepsImpl, with no
 * singleton scoping in this binding.
 */
package app.di.hms

import ru.hh.android._mediator.unstable_work_dialog.HmsInstallDialogDepsImpl
import ru.hh.shared.feature.dialog.hms_install.facade.HmsInstallDialogDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

fun Module.bindHmsInstallDialogDeps() {
	bind<HmsInstallDialogDeps>().toClass<HmsInstallDialogDepsImpl>()
}
