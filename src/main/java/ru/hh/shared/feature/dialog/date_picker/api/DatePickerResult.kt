package ru.hh.shared.feature.dialog.date_picker.api

import java.util.Date

/**
 * How a date picker was left: closed without a date, or with the date picked.
 */
sealed class DatePickerResult {

    abstract val requestCode: Int

    data class Cancel(override val requestCode: Int) : DatePickerResult()

    data class Selected(override val requestCode: Int, val date: Date) : DatePickerResult()
}
