package ru.hh.shared.core.utils.kotlin.converter

/** [value], or [default] when it is null. */
fun <T : Any> valueOrDefault(value: T?, default: T): T = value ?: default

/** The text, or an empty one when it is null. */
fun String?.orDefault(): String = this ?: ""

/** The number, or zero when it is null. */
fun Int?.orDefault(): Int = this ?: 0
