package ru.hh.shared.core.ui.alrorix.component.avatar

/**
 * The look of an avatar.
 */
object AvatarStyle {

    /**
     * The side of an avatar, in dp.
     */
    enum class Size(val dp: Int) {
        Size40(40),
    }

    /**
     * Whose placeholder an avatar without a photo shows.
     */
    enum class Gender {
        Male,
        Female,
        Undefined,
    }
}
