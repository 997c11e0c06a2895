package ru.hh.shared.core.utils.kotlin.converter

/**
 * Maps one model to another; a required value that is missing throws ConvertException.
 */
interface Converter<in T, out R> {
    fun convert(item: T): R
}
