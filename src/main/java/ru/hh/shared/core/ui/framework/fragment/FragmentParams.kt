package ru.hh.shared.core.ui.framework.fragment

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty

/**
 * The fragment's params, kept in its arguments under [key], where [withArgs] puts them; [default]
 * when they hold none.
 */
fun <T> params(key: String = FRAGMENT_ARGS_KEY, default: T? = null): ReadWriteProperty<Fragment, T> = args(key, default)
