/*
 * Pairs a Fragment with a string tag as one value-equal record.
 */
package spanned

import androidx.fragment.app.Fragment

public data class FragmentInfo(
    val fragment: Fragment,
    val tag: String,
)
