package ru.hh.shared.core.deeplinks

import java.net.URI
import java.net.URLDecoder

/**
 * The decoded value of the first query parameter called [name], or null when the link has none.
 * A parameter given without a value reads as empty.
 */
fun URI.queryParameter(name: String): String? =
    rawQuery
        ?.split('&')
        ?.map { it.split('=', limit = 2) }
        ?.firstOrNull { URLDecoder.decode(it[0], "UTF-8") == name }
        ?.let { URLDecoder.decode(it.getOrElse(1) { "" }, "UTF-8") }

/**
 * Every query parameter of the link, decoded, in the link's order; a repeated name keeps its first
 * value.
 */
val URI.queryParams: Map<String, String>
    get() = rawQuery
        ?.split('&')
        ?.filter { it.isNotEmpty() }
        ?.map { it.split('=', limit = 2) }
        ?.fold(linkedMapOf<String, String>()) { params, pair ->
            params.apply { putIfAbsent(URLDecoder.decode(pair[0], "UTF-8"), URLDecoder.decode(pair.getOrElse(1) { "" }, "UTF-8")) }
        }
        .orEmpty()
