package ru.hh.shared.core.ui.framework.fragment

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property kept in the fragment's arguments: [read] takes it from them; a value set is
 * put into them under [FRAGMENT_ARGS_KEY], where [withArgs] puts it too.
 */
class FragmentArgsDelegate<T>(
    private val read: (thisRef: Fragment, property: KProperty<*>) -> T,
) : ReadWriteProperty<Fragment, T> {

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T = read(thisRef, property)

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        thisRef.withArgs { putArg(value) }
    }
}
