package ru.hh.shared.core.utils.kotlin.converter

/** [value], or [default] when it is null. */
fun <T : Any> valueOrDefault(value: T?, default: T): T = value ?: default

/** The text, or an empty one when it is null. */
fun String?.orDefault(): String = this ?: ""

/** The text, or [default] when it is null. */
fun String?.orDefault(default: String): String = this ?: default

/** [value], or [default] when it is null. */
fun booleanOrDefault(value: Boolean?, default: Boolean): Boolean = value ?: default

/** The text, or an empty one when it is null. */
fun stringOrDefault(value: String?): String = value ?: ""

/** Converts every item of a collection; a null one gives an empty list, and a failing item fails them all. */
inline fun <T, R> Collection<T>?.convertCollection(convert: (T) -> R): List<R> = orEmpty().map(convert)

/** The number, or zero when it is null. */
fun Int?.orDefault(): Int = this ?: 0
