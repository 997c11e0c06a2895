/*
 * Names every background style a component may use; the final entries add a Secondary variant of
 * each style from Constant through Vivid.
 */
package ru.hh.shared.core.ui.alrorix.core.styles.background

enum class ComponentBackgroundStyle {
    Primary, Secondary, Tertiary,
    Transparent,

    Overlay, Constant, Inverse,
    Positive, Negative, Warning, Accent, Special, Dreamy, Lovely, Vivid,

    ConstantSecondary, InverseSecondary,
    PositiveSecondary, NegativeSecondary, WarningSecondary, AccentSecondary, SpecialSecondary, DreamySecondary, LovelySecondary, VividSecondary
}
