package ru.hh.shared.feature.dialog.date_picker.api

import events.EventPublisher
import io.reactivex.Observable

/**
 * The date pickers' results, as their dialogs send them.
 */
class DatePickerApi {

    private val publisher = EventPublisher<DatePickerResult>()

    fun sendResult(result: DatePickerResult) = publisher.publish(result)

    fun observeResult(): Observable<DatePickerResult> = publisher.asObservable()
}
