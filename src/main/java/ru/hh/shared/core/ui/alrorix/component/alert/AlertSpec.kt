/*
 * Holds the data an alert is built from; every type here is Parcelable, so a spec can be saved or
 * passed in arguments. AlertLayout reads it: the icon tinted by its style, the title and message
 * as text, and each of up to three buttons drawn only when set.
 */
package ru.hh.shared.core.ui.alrorix.component.alert

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import androidx.annotation.DrawableRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.runtime.remember
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * An alert: an icon, a title, a message and up to three buttons.
 */
@Immutable
@Parcelize
data class AlertSpec(
    val title: TextRes,
    val message: TextRes? = null,
    val icon: AlertIcon? = null,
    val primaryButton: AlertButtonSpec? = null,
    val secondaryButton: AlertButtonSpec? = null,
    val tertiaryButton: AlertButtonSpec? = null,
) : Parcelable {

    /** An alert with one button. */
    constructor(title: TextRes, alertIcon: AlertIcon?, buttons: AlertButtonSpec) :
        this(title = title, icon = alertIcon, primaryButton = buttons)

    /**
     * iconId is a drawable resource that AlertLayout loads with painterResource; style picks its
     * tint.
     */
    @Immutable
    @Parcelize
    data class AlertIcon(
        @param:DrawableRes val iconId: Int,
        val style: AlertIconStyle,
    ) : Parcelable {
        // Each value maps to one fixed tint in AlertLayout, through an exhaustive when, so a new
        // value needs a branch there.
        enum class AlertIconStyle {
            NEUTRAL,
            WARNING,
            NEGATIVE,
            POSITIVE,
        }
    }

    /**
     * Only the primary button's style is read by AlertLayout, as its fill colour. The secondary
     * and tertiary buttons use just their state.
     */
    @Immutable
    @Parcelize
    data class AlertButtonSpec(
        val state: ButtonSpec.State,
        val style: ButtonSpec.Style = ButtonSpec.Style.Accent,
    ) : Parcelable
}

/**
 * Keyed on all six arguments, so the same AlertSpec is returned until one of them changes by
 * equals. Equal data-class values count as unchanged.
 */
@Composable
fun rememberAlertSpec(
    title: TextRes,
    message: TextRes? = null,
    icon: AlertSpec.AlertIcon? = null,
    primaryButton: AlertSpec.AlertButtonSpec? = null,
    secondaryButton: AlertSpec.AlertButtonSpec? = null,
    tertiaryButton: AlertSpec.AlertButtonSpec? = null,
): AlertSpec = remember(title, message, icon, primaryButton, secondaryButton, tertiaryButton) {
    AlertSpec(title, message, icon, primaryButton, secondaryButton, tertiaryButton)
}
