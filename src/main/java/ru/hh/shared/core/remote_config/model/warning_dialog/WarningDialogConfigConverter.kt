package ru.hh.shared.core.remote_config.model.warning_dialog

import warningdialog.WarningDialogConfig
import ru.hh.shared.core.remote_config.model.warning_dialog.WarningDialogConfigNetwork

/**
 * A setting the server leaves out is off.
 */
class WarningDialogConfigConverter {
    fun convert(item: WarningDialogConfigNetwork) = WarningDialogConfig(isEnabled = item.isEnabled ?: false)
}
