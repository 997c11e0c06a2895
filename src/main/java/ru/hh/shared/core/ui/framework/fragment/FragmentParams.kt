package ru.hh.shared.core.ui.framework.fragment

import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty

/**
 * The fragment's params, kept in its arguments under [key], where [withArgs] puts them.
 */
fun <T> params(key: String = FRAGMENT_ARGS_KEY): ReadWriteProperty<Fragment, T> = args(key)
