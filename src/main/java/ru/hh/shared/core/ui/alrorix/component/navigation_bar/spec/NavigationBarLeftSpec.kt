/*
 * Holds two optional click callbacks for the bar's left side: one runs with an
 * OnBackPressedDispatcher receiver, the other with a Context receiver.
 */
package ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec

import android.content.Context

import androidx.activity.OnBackPressedDispatcher
import androidx.compose.runtime.Immutable

@Immutable
data class NavigationBarLeftSpec(
    val onClick: (OnBackPressedDispatcher.() -> Unit)? = null,
    val onClickWithContext: (Context.() -> Unit)? = null,
)
