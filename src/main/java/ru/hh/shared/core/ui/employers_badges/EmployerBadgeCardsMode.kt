package ru.hh.shared.core.ui.employers_badges

/** How the employer's badge cards share their row: one card the full width, cards of equal width, or many that scroll. */
enum class EmployerBadgeCardsMode {
    SINGLE,
    EQUAL_WIDTH,
    MANY,
}
