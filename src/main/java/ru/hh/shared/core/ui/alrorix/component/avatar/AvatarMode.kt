package ru.hh.shared.core.ui.alrorix.component.avatar

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What an avatar shows, by its shape.
 */
sealed interface AvatarMode : Parcelable {

    /**
     * A square avatar.
     */
    sealed interface Square : AvatarMode {

        /**
         * An image, with the letters (or, without them, the [placeholder]) shown while it loads or
         * when it fails.
         */
        @Parcelize
        data class Image(
            val source: ImageSource,
            val fallbackLetters: Letters? = null,
            val placeholder: Placeholder? = null,
        ) : Square

        /**
         * Letters on a background of the given style.
         */
        @Parcelize
        data class Letters(
            val text: String,
            val backgroundStyle: AvatarStyle.LettersBackgroundStyle,
        ) : Square

        /**
         * No photo: the placeholder of the [gender] the profile gives.
         */
        @Parcelize
        data class Placeholder(val gender: AvatarStyle.Gender) : Square
    }

    sealed interface Circle : AvatarMode {

        @Parcelize
        data class Image(
            val source: ImageSource,
            val placeholder: Placeholder = Placeholder,
        ) : Circle

        @Parcelize
        data object Placeholder : Circle
    }
}
