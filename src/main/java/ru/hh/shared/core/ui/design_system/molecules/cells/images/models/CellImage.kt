package ru.hh.shared.core.ui.design_system.molecules.cells.images.models

import android.graphics.Bitmap
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import com.bumptech.glide.load.Transformation

/**
 * The image of a cell: none, one loaded from the network (with what shows until it has loaded or when it fails),
 * a drawable of the app on a tinted background, or a design-system icon. Colours are theme attributes.
 */
sealed class CellImage {

    /** The cell shows no image. */
    class Empty : CellImage() {
        override fun equals(other: Any?): Boolean = other is Empty

        override fun hashCode(): Int = Empty::class.hashCode()
    }

    data class NetworkImage(
        val url: String,
        val placeholder: Placeholder? = null,
        val transformations: List<Transformation<Bitmap>> = emptyList(),
    ) : CellImage() {

        /** What a network image shows while it loads, and when it can't be loaded. */
        sealed class Placeholder {

            data class ResourceDrawable(
                @param:DrawableRes val resourceId: Int,
                @param:AttrRes val tintColor: Int? = null,
            ) : Placeholder()

            /** The first letter of a name on a round background, as an avatar without a photo. */
            data class LetterDrawable(
                val char: String,
                @param:AttrRes val textColor: Int,
                @param:AttrRes val backgroundColor: Int,
            ) : Placeholder()

            /** A tinted icon, [padding] dp inside a background of [backgroundShape]. */
            data class LayeredResourceImage(
                @param:DrawableRes val foreground: Int,
                @param:AttrRes val background: Int,
                @param:AttrRes val tint: Int,
                val padding: Int = 0,
                val backgroundShape: BackgroundShape = BackgroundShape.Circle,
            ) : Placeholder() {

                enum class BackgroundShape { Circle }
            }
        }
    }

    /** An icon of the design system in place of a picture. */
    data class Icon(val icon: CellIcon) : CellImage()

    data class ResourceImage(
        @param:DrawableRes val resourceId: Int,
        @param:AttrRes val background: Int,
        @param:AttrRes val tint: Int,
        val transformations: List<Transformation<Bitmap>> = emptyList(),
    ) : CellImage()
}
