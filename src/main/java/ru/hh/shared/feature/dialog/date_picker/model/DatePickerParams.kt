package ru.hh.shared.feature.dialog.date_picker.model

import java.io.Serializable
import java.util.Date
import ru.hh.shared.core.model.date_picker.DatePickerFormat

/**
 * What a date picker shows: its title, the date picked first and the dates it allows; its result is
 * sent with [requestCode].
 */
data class DatePickerParams(
    val dateFormat: DatePickerFormat,
    val currentValue: Date?,
    val maxDate: Date?,
    val minDate: Date?,
    val title: String,
    val requestCode: Int,
) : Serializable
