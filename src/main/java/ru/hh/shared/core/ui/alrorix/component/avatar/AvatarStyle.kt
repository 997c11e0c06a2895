package ru.hh.shared.core.ui.alrorix.component.avatar

/**
 * The look of an avatar.
 */
object AvatarStyle {

    /**
     * The side of an avatar, in dp.
     */
    enum class Size(val dp: Int) {
        Size24(24),
        Size40(40),
        Size48(48),
        Size208(208),
    }

    /**
     * The backgrounds of letter avatars.
     */
    enum class LettersBackgroundStyle {
        Blue,
        Green,
        Orange,
        Purple,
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
