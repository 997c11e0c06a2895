package ru.hh.shared.core.ui.framework.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable

/**
 * The arguments key a fragment's params are kept under.
 */
const val FRAGMENT_ARGS_KEY = "arg_params"

/**
 * Adds to the fragment's arguments what [fill] puts into them, and gives back the fragment.
 */
fun <F : Fragment> F.withArgs(fill: Bundle.() -> Unit): F = apply {
    arguments = (arguments ?: Bundle()).apply(fill)
}

/**
 * Puts [params] into the fragment's arguments under [FRAGMENT_ARGS_KEY].
 */
fun <F : Fragment> F.withArgs(params: Parcelable): F = withArgs { putParcelable(FRAGMENT_ARGS_KEY, params) }

fun <F : Fragment> F.withArgs(params: Serializable): F = withArgs { putSerializable(FRAGMENT_ARGS_KEY, params) }

internal fun Bundle.putArg(value: Any?) = when (value) {
    null -> remove(FRAGMENT_ARGS_KEY)
    is Parcelable -> putParcelable(FRAGMENT_ARGS_KEY, value)
    is Serializable -> putSerializable(FRAGMENT_ARGS_KEY, value)
    else -> throw IllegalArgumentException("A fragment argument must be Parcelable or Serializable: $value")
}
