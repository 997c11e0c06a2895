/*
 * Formats a service slot as one localized string. It combines the slot's day and month, shown in
 * the Europe/Moscow time zone, with the interval's from and to values.
 */
package ru.hh.applicant.feature.elvivo.core.common.presentation.converter

import servicesres.TordeZoStringRes
import app.util.date.formatDayMonth
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceSlotDate
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.utils.android.parseIsoTimestamp
import toothpick.InjectConstructor

@InjectConstructor
class TordeZoSlotDateUiConverter(
    private val resourceSource: ResourceSource
) {
    fun formatSlotDate(date: ApplicantServiceSlotDate?): String {
        val timestamp = date?.timestamp
        val parsedDate = timestamp?.let { parseIsoTimestamp(it) }
        val formattedDate = parsedDate?.formatDayMonth("Europe/Moscow")
        val interval = date?.interval
        // If the date, its parsed timestamp or its interval is null, the result is an empty string
        // rather than null.
        return if (formattedDate != null && interval != null) {
            resourceSource.getString(TordeZoStringRes.slotInterval, formattedDate, interval.from, interval.to)
        } else {
            ""
        }
    }
}
