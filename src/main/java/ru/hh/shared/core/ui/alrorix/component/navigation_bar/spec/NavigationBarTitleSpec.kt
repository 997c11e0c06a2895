/*
 * Describes a navigation bar title in one of two forms: a static title with a fixed size, or a
 * collapsing title driven by a scroll behaviour. Only the static form is Parcelable. The
 * collapsing form holds a NavigationBarScrollBehavior and is marked Stable rather than Immutable.
 */
package ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec

import android.os.Parcelable

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import kotlinx.parcelize.Parcelize

import ru.hh.shared.core.ui.alrorix.component.navigation_bar.NavigationBarScrollBehavior
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

@Stable
sealed interface NavigationBarTitleSpec {

    /**
     * The size defaults to Large, which the static bar spec builder treats as a hidden bar.
     */
    @Parcelize
    @Immutable
    data class Static(
        val size: NavigationBarTitleSize = NavigationBarTitleSize.Large,
        val title: TextRes.NonCustomizableTextRes,
        val subtitle: TextRes.NonCustomizableTextRes? = null,
    ) : NavigationBarTitleSpec, Parcelable

    /**
     * Equality includes the scroll behaviour object, so a different behaviour instance makes a
     * different spec.
     */
    @Stable
    data class Collapsing(
        val scrollBehavior: NavigationBarScrollBehavior,
        val title: TextRes.NonCustomizableTextRes,
        val subtitle: TextRes.NonCustomizableTextRes? = null,
    ) : NavigationBarTitleSpec
}
