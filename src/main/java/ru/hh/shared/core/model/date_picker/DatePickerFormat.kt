package ru.hh.shared.core.model.date_picker

import java.io.Serializable

/**
 * The form of the date a date picker takes; the builder's screens and the picker read none of it yet.
 */
class DatePickerFormat : Serializable
