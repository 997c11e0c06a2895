package dialog

import ru.hh.applicant.core.ui.common_dialogs.typical_dialog.TypicalDialog

/**
 * A message dialog a screen asks the app to show over it, by the kind of message.
 */
data class DataDialogData(val type: TypicalDialog)
