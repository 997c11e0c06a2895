/*
 * Holds a card's appearance, enabled and border flags, padding and corner radius as an immutable
 * value that is written to a Parcel by hand. Appearance is either Tone, a color style with a hover
 * style, or Blank, a shadow mode with a hover style. Each subtype writes its enum names as strings
 * and restores them through its own Creator. CardSpecV1.writeToParcel and Creator.createFromParcel
 * must handle the fields in the same order, since a Parcel stores no field names. equals and
 * hashCode cover every field, so two specs with the same values are interchangeable.
 */
package ru.hh.shared.core.ui.alrorix.component.card.deprecated

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlin.ReplaceWith
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

@Immutable
@Deprecated(
    message = "Не используйте CardSpecV1. Скоро будет удалена. " +
            "CardSpecV1 не поддерживает все свойства AlrorixCard." +
            "Для того чтобы понять как перевести AlrorixCard на CardSpec " +
            "смотрите функцию fun CardSpecV1.toCardSpec().",
    ReplaceWith("CardSpec")
)
/**
 * Only appearance is required; the other fields default to enabled, no border, padding built from
 * Space4X and a Static0 corner radius.
 */
class CardSpecV1 constructor(
    val appearance: Appearance,
    val enabled: Boolean = true,
    val showBorder: Boolean = false,
    val contentPaddingValues: SpacingPaddingValues = SpacingPaddingValues(AlrorixBaseSpacings.Space4X),
    val borderRadius: AlrorixBorderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static0),
) : Parcelable {

    @Immutable
    sealed interface Appearance : Parcelable {
        /**
         * Both appearances declare this, so callers can read the hover style without checking the
         * subtype.
         */
        val hoverStyle: Style

        @Immutable
        class Tone(
            val style: Style = Style.Blank,
            override val hoverStyle: Style = style,
        ) : Parcelable, Appearance {
            override fun describeContents(): Int {
                return 0
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Tone) return false

                if (style != other.style) return false
                if (hoverStyle != other.hoverStyle) return false

                return true
            }

            override fun hashCode(): Int {
                var result = style.hashCode()
                // Uses the usual 31-multiplier combination over the same fields as equals, so
                // Tones with equal style and hoverStyle get equal hashes.
                result = 31 * result + hoverStyle.hashCode()
                return result
            }

            override fun toString(): String {
                val style = style
                val hoverStyle = hoverStyle
                return "Tone(style=$style, hoverStyle=$hoverStyle)"
            }

            /**
             * Each Tone takes two strings in the parcel, style first and then hoverStyle; flags is
             * unused because neither field is Parcelable.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                    writeString(style.name)
                    writeString(hoverStyle.name)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Tone> = ToneCreator()
            }

            class ToneCreator : Parcelable.Creator<Tone> {
                override fun createFromParcel(parcel: Parcel): Tone {
                    // Reads in write order, style and then hoverStyle; requireNotNull throws on a
                    // missing string, and valueOf throws IllegalArgumentException on a name that
                    // is not in Style.
                    val aStyle = Style.valueOf(requireNotNull(parcel.readString()))
                    val aHoverStyle = Style.valueOf(requireNotNull(parcel.readString()))
                    return Tone(style = aStyle, hoverStyle = aHoverStyle)
                }

                override fun newArray(size: Int): Array<Tone?> {
                    return arrayOfNulls(size)
                }
            }
        }

        @Immutable
        class Blank(
            val shadow: Shadow = Shadow.PermanentShadowWithHover,
            override val hoverStyle: Style = Style.Blank,
        ) : Parcelable, Appearance {
            override fun describeContents(): Int {
                return 0
            }

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is Blank) return false

                if (shadow != other.shadow) return false
                if (hoverStyle != other.hoverStyle) return false

                return true
            }

            override fun hashCode(): Int {
                var result = shadow.hashCode()
                result = 31 * result + hoverStyle.hashCode()
                return result
            }

            override fun toString(): String {
                val shadow = shadow
                val hoverStyle = hoverStyle
                return "Blank(shadow=$shadow, hoverStyle=$hoverStyle)"
            }

            override fun writeToParcel(out: Parcel, flags: Int) {
                with(out) {
                    // Uses the same string-name encoding as Tone, with shadow in place of style,
                    // so BlankCreator must read a Shadow name first.
                    writeString(shadow.name)
                    writeString(hoverStyle.name)
                }
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Blank> = BlankCreator()
            }

            class BlankCreator : Parcelable.Creator<Blank> {
                override fun createFromParcel(parcel: Parcel): Blank {
                    // Shadow is read first to match writeToParcel; swapping the two reads would
                    // hand a Style name to Shadow.valueOf, and that call would throw.
                    val shadow = Shadow.valueOf(requireNotNull(parcel.readString()))
                    val hoverStyle = Style.valueOf(requireNotNull(parcel.readString()))
                    return Blank(shadow = shadow, hoverStyle = hoverStyle)
                }

                override fun newArray(size: Int): Array<Blank?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Parcels store these by name, so entries can be added or reordered without breaking
         * stored parcels, but renaming one breaks them.
         */
        enum class Style {
            Blank,
            Neutral,
            Contrast,
            Positive,
            Negative,
            Warning,

            Extra1,
            Extra2,
            Extra3,
            Extra4,
            Extra5
        }
    }

    enum class Shadow {
        NoShadow,
        PermanentShadowWithHover,
        ShadowOnHover
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // writeParcelable stores the class name before the data, which lets readParcelable
            // tell a Tone from a Blank on the way back.
            writeParcelable(appearance, flags)
            // Booleans are written as the ints 1 or 0, and the Creator treats any non-zero value
            // as true.
            writeInt(if (enabled) 1 else 0)
            writeInt(if (showBorder) 1 else 0)
            // Padding is written inline without a class name, so the Creator must read it directly
            // through SpacingPaddingValues.CREATOR rather than through readParcelable.
            contentPaddingValues.writeToParcel(out, flags)
            writeParcelable(borderRadius, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardSpecV1) return false

        if (appearance != other.appearance) return false
        if (enabled != other.enabled) return false
        if (showBorder != other.showBorder) return false
        if (contentPaddingValues != other.contentPaddingValues) return false
        if (borderRadius != other.borderRadius) return false

        return true
    }

    override fun hashCode(): Int {
        // Covers the same five fields as equals, so equal specs hash alike and can serve as map
        // keys.
        var result = appearance.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + showBorder.hashCode()
        result = 31 * result + contentPaddingValues.hashCode()
        result = 31 * result + borderRadius.hashCode()
        return result
    }

    override fun toString(): String {
        val appearance = appearance
        val enabled = enabled
        val showBorder = showBorder
        val contentPaddingValues = contentPaddingValues
        val borderRadius = borderRadius
        return "CardSpecV1(" +
                "appearance=$appearance, " +
                "enabled=$enabled, " +
                "showBorder=$showBorder, " +
                "contentPaddingValues=$contentPaddingValues, " +
                "borderRadius=$borderRadius" +
                ")"
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CardSpecV1> = Creator()
    }

    class Creator : Parcelable.Creator<CardSpecV1> {
        override fun createFromParcel(parcel: Parcel): CardSpecV1 {
            // The argument order here is the read order and must match writeToParcel; each !!
            // throws NullPointerException if the parcel held a null appearance or borderRadius.
            return CardSpecV1(
                appearance = parcel.readParcelable(CardSpecV1::class.java.classLoader)!!,
                enabled = parcel.readInt() != 0,
                showBorder = parcel.readInt() != 0,
                contentPaddingValues = SpacingPaddingValues.CREATOR.createFromParcel(parcel),
                borderRadius = parcel.readParcelable(CardSpecV1::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int): Array<CardSpecV1?> {
            return arrayOfNulls(size)
        }
    }
}
