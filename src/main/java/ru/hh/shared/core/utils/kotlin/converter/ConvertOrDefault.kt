package ru.hh.shared.core.utils.kotlin.converter

/**
 * This count, or 0 when there is none.
 */
fun Int?.convertOrDefault(): Int = orZero()
