package provider

import javax.inject.Provider

/**
 * Providers of the tracer's settings.
 */
object Providers {

    /** A provider that always gives [value]. */
    fun <T> of(value: T): Provider<T> = Provider { value }
}
