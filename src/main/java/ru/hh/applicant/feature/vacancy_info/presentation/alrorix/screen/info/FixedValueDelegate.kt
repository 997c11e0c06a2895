/*
 * A read-only property delegate that ignores the owning fragment and the property and always hands
 * back the plugin it was built with.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.info

import plugin.FragmentPlugin
import plugin.FragmentRef
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class FixedValueDelegate<T, V>(
    private val plugin: FragmentPlugin
) : ReadOnlyProperty<FragmentRef, T> {

    /**
     * Since T is erased, this cast is unchecked here, so a wrong T only fails with
     * ClassCastException where the caller uses the value.
     */
    fun resolve(thisRef: FragmentRef, property: KProperty<*>) : T = plugin as T

    override fun getValue(
        thisRef: FragmentRef,
        property: KProperty<*>
    ): T  {
        return resolve(thisRef, property)
    }
}
