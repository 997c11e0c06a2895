package ru.hh.shared.core.utils.kotlin.converter

/**
 * Converts each item with its index in the list.
 */
inline fun <T, R> List<T>.convertWithIndex(convert: (index: Int, item: T) -> R): List<R> = mapIndexed(convert)
