/*
 * Implements HmsInstallDialogDeps with an empty body and a constructor that takes no arguments.
 */
package ru.hh.android._mediator.unstable_work_dialog

import ru.hh.shared.feature.dialog.hms_install.facade.HmsInstallDialogDeps
import toothpick.InjectConstructor

@InjectConstructor
class HmsInstallDialogDepsImpl : HmsInstallDialogDeps
