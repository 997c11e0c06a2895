package ru.hh.shared.core.utils.kotlin.converter

/**
 * This number, or 0 when there is none.
 */
fun Int?.orZero(): Int = this ?: 0
