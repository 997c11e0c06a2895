package ru.hh.shared.core.utils.kotlin.converter

/**
 * Converts every item of a list; a null list gives an empty one.
 */
inline fun <T, R> List<T>?.convertAll(convert: (T) -> R): List<R> = this?.map(convert).orEmpty()

/**
 * Converts every item of a list; a ConvertException of one item fails the whole list. A null list gives an empty one.
 */
inline fun <T, R> List<T>?.convertEach(convert: (T) -> R): List<R> = orEmpty().map(convert)

/**
 * An optional string of a response: a missing one reads as empty.
 */
fun String?.convertString(): String = this ?: ""

fun String?.stringOrEmpty(): String = this ?: ""

fun Boolean?.booleanOrDefault(default: Boolean = false): Boolean = this ?: default


/**
 * Converts every item of a list, leaving out (and logging) each item whose conversion fails.
 */
inline fun <T, R> List<T>.maybeConvertForEach(convert: (T) -> R): List<R> = mapNotNull { item ->
    try {
        convert(item)
    } catch (e: ConvertException) {
        logging.ErrorLogger.logError(e, "maybeConvert", "ConverterUtils")
        null
    }
}
