package ru.hh.shared.core.utils.android.intent

import androidx.fragment.app.Fragment

/**
 * Opens [link] in whatever app handles it; false when none does.
 */
fun Fragment.openLink(link: String): Boolean = requireContext().startActivitySafe(urlIntent(link))
