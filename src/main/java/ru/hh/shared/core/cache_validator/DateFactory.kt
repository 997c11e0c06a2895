package ru.hh.shared.core.cache_validator

import java.util.Date
import toothpick.InjectConstructor

/**
 * Source of the current time for cache checks.
 */
@InjectConstructor
open class DateFactory {
    open fun now(): Date = Date()
}
