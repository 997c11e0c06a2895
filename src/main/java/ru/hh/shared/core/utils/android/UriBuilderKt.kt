/*
 * Appends query parameters after passing each value through AddressFormatter.format, and skips any
 * value for which it returns null.
 */
package ru.hh.shared.core.utils.android

import android.net.Uri
import formatting.AddressFormatter

fun Uri.Builder.appendParams(values: Map<String, String>): Uri.Builder {
    values.forEach { (key, value) -> appendNullableParam(key, value) }
    return this
}

fun Uri.Builder.appendNullableParam(key: String, value: String?): Uri.Builder {
    AddressFormatter.format(value)?.let { appendQueryParameter(key, it) }
    return this
}
