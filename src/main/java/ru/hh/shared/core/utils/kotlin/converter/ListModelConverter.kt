package ru.hh.shared.core.utils.kotlin.converter

/**
 * Converts each model of a list with the given converter, keeping the order.
 */
object ListModelConverter {

    fun <T, R> convert(items: List<T>, converter: (T) -> R): List<R> = items.map(converter)
}
