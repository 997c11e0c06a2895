package ru.hh.applicant.core.model.resume

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import toothpick.InjectConstructor

/**
 * Writes the dates of a resume's renewal: a date alone (when a service runs out), or a date with
 * its time (when the resume was renewed or can be next).
 */
@InjectConstructor
class RefactorUpdate {

    fun formatDate(date: Date, dateOnly: Boolean): String =
        SimpleDateFormat(if (dateOnly) "d MMMM" else "d MMMM, HH:mm", Locale.getDefault()).format(date)
}
