package ru.hh.shared.core.ui.alrorix.component.avatar

/**
 * The outline of an avatar's loading placeholder.
 */
enum class AvatarSkeletonShape {
    Circle,
    Square,
}
