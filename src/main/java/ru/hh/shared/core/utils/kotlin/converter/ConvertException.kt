package ru.hh.shared.core.utils.kotlin.converter

/**
 * Thrown by a converter when its input lacks a required value or holds one it can't map.
 */
class ConvertException(message: String, cause: Throwable? = null) : Exception(message, cause)
