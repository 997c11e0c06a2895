/*
 * Holds the full visual setup of a card as an immutable value that can go through a Parcel, for
 * example to be saved in a Bundle. The secondary constructor builds a spec from a CardStyle plus
 * padding and corner values. writeToParcel and CREATOR have to read and write the same fields in
 * the same order: enabled, the two style names, the shadow, an optional border, the padding and
 * the radius. equals and hashCode cover all seven fields, so two specs with the same values are
 * equal.
 */
package ru.hh.shared.core.ui.alrorix.component.card

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import cardstyle.CardStyle
import kotlinx.parcelize.parcelableCreator
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.core.styles.background.ComponentBackgroundStyle
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

@Immutable
public class CardSpec(
    public val enabled: Boolean = true,
    public val backgroundStyle: ComponentBackgroundStyle = ComponentBackgroundStyle.Primary,
    public val backgroundPressedStyle: ComponentBackgroundStyle = backgroundStyle,
    public val shadowSpec: CardShadowSpec = CardShadowSpec.No,
    public val borderSpec: CardBorderSpec? = CardDefaults.defaultBorderSpec,
    public val contentPaddingValues: SpacingPaddingValues = SpacingPaddingValues(AlrorixBaseSpacings.Space4X),
    public val borderRadius: AlrorixBorderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static0)
) : Parcelable {

    /**
     * enabled stays true, and the pressed style falls back to style.backgroundStyle through the
     * default parameter expression.
     */
    public constructor(style: CardStyle, padding: SpacingPaddingValues, corner: AlrorixBorderRadius) : this(
        backgroundStyle = style.backgroundStyle,
        shadowSpec = style.shadowSpec,
        borderSpec = style.borderSpec,
        contentPaddingValues = padding,
        borderRadius = corner,
    )

    /**
     * 0 means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as an Int. The reader treats any non-zero value as true.
        parcel.writeInt(if (enabled) 1 else 0)
        // The enum is stored by name. If a constant is renamed, valueOf throws when a parcel
        // written earlier is restored.
        parcel.writeString(backgroundStyle.name)
        parcel.writeString(backgroundPressedStyle.name)
        // writeParcelable records the class name before the data, which is why the reader has to
        // supply a class loader.
        parcel.writeParcelable(shadowSpec, flags)
        // A leading 0 or 1 marks whether a border follows. A null border writes only the 0.
        if (borderSpec == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The border is written without its class name, so the reader has to create it with
            // the CardBorderSpec creator directly.
            borderSpec.writeToParcel(parcel, flags)
        }
        // The padding is also written without a class name and is read back through
        // SpacingPaddingValues.CREATOR.
        contentPaddingValues.writeToParcel(parcel, flags)
        parcel.writeParcelable(borderRadius, flags)
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<CardSpec> = object : Parcelable.Creator<CardSpec> {
            // Fields are read in exactly the order writeToParcel wrote them. If one step moves,
            // every later field is misread. A missing string or parcelable makes the !! throw a
            // NullPointerException.
            override fun createFromParcel(parcel: Parcel): CardSpec = CardSpec(
                enabled = parcel.readInt() != 0,
                backgroundStyle = ComponentBackgroundStyle.valueOf(parcel.readString()!!),
                backgroundPressedStyle = ComponentBackgroundStyle.valueOf(parcel.readString()!!),
                shadowSpec = parcel.readParcelable(CardSpec::class.java.classLoader)!!,
                borderSpec = if (parcel.readInt() != 0) parcelableCreator<CardBorderSpec>().createFromParcel(parcel) else null,
                contentPaddingValues = SpacingPaddingValues.CREATOR.createFromParcel(parcel),
                borderRadius = parcel.readParcelable(CardSpec::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<CardSpec?> = arrayOfNulls(size)
        }
    }

    /**
     * Every field is compared, including enabled and backgroundPressedStyle. Two specs that differ
     * only in pressed style are therefore not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardSpec) return false

        if (enabled != other.enabled) return false
        if (backgroundStyle != other.backgroundStyle) return false
        if (backgroundPressedStyle != other.backgroundPressedStyle) return false
        if (shadowSpec != other.shadowSpec) return false
        if (borderSpec != other.borderSpec) return false
        if (contentPaddingValues != other.contentPaddingValues) return false
        if (borderRadius != other.borderRadius) return false

        return true
    }

    /**
     * The hash combines the fields in the same order as equals, using a 31 multiplier. A null
     * border contributes 0.
     */
    override fun hashCode(): Int {
        var result = enabled.hashCode()
        result = 31 * result + backgroundStyle.hashCode()
        result = 31 * result + backgroundPressedStyle.hashCode()
        result = 31 * result + shadowSpec.hashCode()
        result = 31 * result + (borderSpec?.hashCode() ?: 0)
        result = 31 * result + contentPaddingValues.hashCode()
        result = 31 * result + borderRadius.hashCode()
        return result
    }

    /**
     * Every field is listed, in constructor order.
     */
    override fun toString(): String {
        return "CardSpec(enabled=$enabled, backgroundStyle=$backgroundStyle, " +
            "backgroundPressedStyle=$backgroundPressedStyle, shadowSpec=$shadowSpec, " +
            "borderSpec=$borderSpec, contentPaddingValues=$contentPaddingValues, " +
            "borderRadius=$borderRadius)"
    }
}
