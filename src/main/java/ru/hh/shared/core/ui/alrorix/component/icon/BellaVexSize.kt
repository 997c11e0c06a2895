package ru.hh.shared.core.ui.alrorix.component.icon

/**
 * The sizes an AlrorixBellaVex comes in; BellaVexDimens gives each its Dp.
 */
enum class BellaVexSize {
    Small,
    Normal
}
