/*
 * Delegate that lets a fragment expose a plugin under a chosen static type.
 */
package ru.hh.applicant.feature.notification_settings.presentation.main

import plugin.FragmentPlugin
import plugin.FragmentRef
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Read-only delegate that always returns the given plugin.
 */
internal class ConstantProperty<T>(private val plugin: FragmentPlugin) : ReadOnlyProperty<FragmentRef, T> {
    override fun getValue(thisRef: FragmentRef, property: KProperty<*>): T {
        // T is erased, so this cast never fails here. A wrong T only fails where the caller uses
        // the value.
        @Suppress("UNCHECKED_CAST")
        return plugin as T
    }
}
