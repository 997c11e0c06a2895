/*
 * A bottom sheet that lets the user pick a day and reports it through the DatePickerApi held by
 * DatePickerFacade. The params are read from the arguments once, lazily. onCreateView builds the
 * title, a DatePicker limited to the params' bounds and set to their current value, and a select
 * button. The button sends Selected and dismisses the sheet; a cancel sends Cancel. Both results
 * carry the params' request code, so listeners can tell pickers apart.
 */
package ru.hh.shared.feature.dialog.date_picker.presentation.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import commonres.ErrorStringRes
import java.util.Calendar
import ru.hh.shared.core.ui.framework.fragment.FRAGMENT_ARGS_KEY
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.feature.dialog.date_picker.api.DatePickerFacade
import ru.hh.shared.feature.dialog.date_picker.api.DatePickerResult
import ru.hh.shared.feature.dialog.date_picker.model.DatePickerParams

/**
 * Bottom sheet with the params' title, a date picker between their first and last dates on their
 * current one, and a select button. The date picked goes to [DatePickerFacade]'s results with the
 * params' request code; closing the sheet otherwise sends [DatePickerResult.Cancel].
 */
class DatePickerBottomSheetDialog : BottomSheetDialogFragment() {

    private val params: DatePickerParams by lazy {
        @Suppress("DEPRECATION")
        requireArguments().getSerializable(FRAGMENT_ARGS_KEY) as DatePickerParams
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Converts 16 dp to pixels; for example, a density of 2.0 gives 32 px.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val picker = DatePicker(context).apply {
            // A null bound or a null current value leaves the picker's own default in place.
            params.minDate?.let { minDate = it.time }
            params.maxDate?.let { maxDate = it.time }
            params.currentValue?.let { current ->
                val calendar = Calendar.getInstance().apply { time = current }
                // updateDate takes a zero-based month, as Calendar gives it, so 5 March arrives as
                // month 2.
                updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH))
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                text = params.title
                textSize = 20f
            })
            addView(picker)
            addView(Button(context).apply {
                setText(ErrorStringRes.selectButtonText)
                setOnClickListener {
                    val date = Calendar.getInstance().apply {
                        // clear() zeroes the time fields, so the date sent is midnight of the
                        // picked day in the default time zone, not the current time of day.
                        clear()
                        set(picker.year, picker.month, picker.dayOfMonth)
                    }.time
                    DatePickerFacade().getApi().sendResult(DatePickerResult.Selected(params.requestCode, date))
                    // dismiss does not call onCancel, so a pick sends only Selected and never a
                    // Cancel as well.
                    dismiss()
                }
            })
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        DatePickerFacade().getApi().sendResult(DatePickerResult.Cancel(params.requestCode))
    }

    companion object {
        fun newInstance(params: DatePickerParams) = DatePickerBottomSheetDialog().withArgs(params)
    }
}
