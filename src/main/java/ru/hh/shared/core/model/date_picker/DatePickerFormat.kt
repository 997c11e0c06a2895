package ru.hh.shared.core.model.date_picker

/**
 * The form of the date a date picker takes; the builder's screens read none of it yet.
 */
class DatePickerFormat
