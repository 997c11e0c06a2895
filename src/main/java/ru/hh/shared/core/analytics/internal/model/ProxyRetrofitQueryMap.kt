package ru.hh.shared.core.analytics.internal.model

import java.util.AbstractMap

/**
 * A query map whose list values go out as one parameter per item (Retrofit's @QueryMap writes each entry it
 * iterates): {a=[1, 2], b=3} is sent as a=1&a=2&b=3.
 */
class ProxyRetrofitQueryMap(private val data: Map<String, Any>) : AbstractMap<String, Any>() {

    override val entries: MutableSet<MutableMap.MutableEntry<String, Any>>
        get() = data.flatMapTo(LinkedHashSet()) { (key, value) ->
            val items = if (value is List<*>) value.filterNotNull() else listOf(value)
            items.map { SimpleEntry<String, Any>(key, it) }
        }
}
