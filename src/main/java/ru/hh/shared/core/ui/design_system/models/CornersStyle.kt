package ru.hh.shared.core.ui.design_system.models

/**
 * The corners of a design system block other than its usual rounded ones: [Round] makes it a circle,
 * [StadiumFullRound] rounds its short sides fully (a button's pill shape).
 */
enum class CornersStyle {
    Round,
    StadiumFullRound,
}
