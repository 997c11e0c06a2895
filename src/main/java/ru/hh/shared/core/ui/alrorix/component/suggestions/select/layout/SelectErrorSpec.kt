/*
 * Describes an error state of a select list as a title plus one button, and turns it into a
 * PlaceholderSpec for display. It can also be saved to and restored from a Parcel. The fields are
 * private, so toPlaceholderSpec is the only way callers reach them. writeToParcel stores the title
 * and the button state inline through their own writeToParcel, then the style and size as enum
 * names, and CREATOR reads them back in that order.
 */
package ru.hh.shared.core.ui.alrorix.component.suggestions.select.layout

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable

import kotlinx.parcelize.parcelableCreator

import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.placeholder.PlaceholderSpec
import ru.hh.shared.core.ui.alrorix.component.title.TitleSpec
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

@Immutable
class SelectErrorSpec(
    private val titleSpec: TitleSpec,
    private val buttonState: ButtonSpec.State,
    private val buttonStyle: ButtonSpec.Style = ButtonSpec.Style.Neutral,
    private val buttonSize: ButtonSpec.Size = ButtonSpec.Size.Medium
) : Parcelable {

    /**
     * Copies title, description, size and alignment out of titleSpec, and wraps state, style and
     * size into the primary button. It applies the same two fixed spacing tokens to every error
     * spec, whatever its fields hold.
     */
    @Stable
    fun toPlaceholderSpec(): PlaceholderSpec {
        val title = PlaceholderSpec.Title(
            titleSpec.title,
            titleSpec.description,
            titleSpec.size,
            titleSpec.alignment
        )
        val button = PlaceholderSpec.Button(
            state = buttonState,
            style = buttonStyle,
            size = buttonSize
        )

        val contentPaddings = SpacingPaddingValues(
            AlrorixBaseSpacings.Space4X,
            AlrorixBaseSpacings.Space16X
        )

        return PlaceholderSpec(
            title = title,
            primaryButton = button,
            paddings = contentPaddings
        )
    }

    override fun describeContents(): Int = 0

    /**
     * The title and button state are written with no class name or null marker. The reader must
     * therefore call their creators directly and in this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        titleSpec.writeToParcel(parcel, flags)
        buttonState.writeToParcel(parcel, flags)
        parcel.writeString(buttonStyle.name)
        parcel.writeString(buttonSize.name)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectErrorSpec) return false
        if (titleSpec != other.titleSpec) return false
        if (buttonState != other.buttonState) return false
        if (buttonStyle != other.buttonStyle) return false
        return buttonSize == other.buttonSize
    }

    override fun hashCode(): Int {
        var result = titleSpec.hashCode()
        result = 31 * result + buttonState.hashCode()
        result = 31 * result + buttonStyle.hashCode()
        result = 31 * result + buttonSize.hashCode()
        return result
    }

    override fun toString(): String =
        "SelectErrorSpec(titleSpec=$titleSpec, buttonState=$buttonState, buttonStyle=$buttonStyle," +
            " buttonSize=$buttonSize)"

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SelectErrorSpec> {
            // parcelableCreator looks up the CREATOR of ButtonSpec.State. enumValueOf throws an
            // IllegalArgumentException if the stored name is not a constant, for example after
            // Style or Size is renamed.
            override fun createFromParcel(parcel: Parcel): SelectErrorSpec = SelectErrorSpec(
                titleSpec = TitleSpec.CREATOR.createFromParcel(parcel),
                buttonState = parcelableCreator<ButtonSpec.State>().createFromParcel(parcel),
                buttonStyle = enumValueOf<ButtonSpec.Style>(parcel.readString()!!),
                buttonSize = enumValueOf<ButtonSpec.Size>(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<SelectErrorSpec?> = arrayOfNulls(size)
        }
    }
}
