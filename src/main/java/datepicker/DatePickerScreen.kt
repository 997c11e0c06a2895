/*
 * Navigation screen that shows a date picker as a bottom-sheet dialog, handing the stored
 * DatePickerParams to newInstance each time the dialog is created.
 */
package datepicker

import androidx.fragment.app.DialogFragment
import ru.hh.shared.core.ui.framework.navigation.NavigationScreen
import ru.hh.shared.feature.dialog.date_picker.model.DatePickerParams
import ru.hh.shared.feature.dialog.date_picker.presentation.view.DatePickerBottomSheetDialog

class DatePickerScreen(
    private val params: DatePickerParams
) : NavigationScreen {

    override fun createDialog(): DialogFragment = DatePickerBottomSheetDialog.newInstance(params)
}
