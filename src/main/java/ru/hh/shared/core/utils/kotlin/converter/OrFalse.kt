package ru.hh.shared.core.utils.kotlin.converter

/**
 * This flag, or false when there is none.
 */
fun Boolean?.orFalse(): Boolean = this ?: false
