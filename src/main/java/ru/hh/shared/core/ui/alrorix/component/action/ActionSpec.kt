/*
 * Describes an icon action's look, state, badge and accessibility labels as an immutable value
 * that can travel through an Android Parcel. The primary constructor takes every field. The two
 * secondary constructors are narrower overloads: one requires a badge, and the other has no badge
 * parameter at all. writeToParcel and CREATOR.createFromParcel must stay in lockstep: fields are
 * written and read in the same fixed order, so adding, removing or reordering a field means
 * changing both methods the same way.
 */
package ru.hh.shared.core.ui.alrorix.component.action

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.semantics.Role
import ui.parcel.RoleParceler
import ru.hh.shared.core.ui.alrorix.component.badge.BadgeSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes

@Immutable
data class ActionSpec(
    val src: IconRes,
    val iconSize: IconSize = IconSize.Size24,
    val showBackground: Boolean = false,
    val mode: Mode = Mode.Primary,
    val style: Style = Style.Neutral,
    val enabled: Boolean = true,
    val role: Role = Role.Button,
    val badgeSpec: BadgeSpec? = null,
    val contentDescription: TextRes.NonCustomizableTextRes? = null,
    val stateDescription: TextRes.NonCustomizableTextRes? = null,
    val onClickLabel: TextRes.NonCustomizableTextRes? = null,
    val hoveredStyle: Style? = null,
    val pressedStyle: Style? = null,
) : Parcelable {

    /**
     * Badge overload: callers cannot pass showBackground or enabled here, so an action built this
     * way always has showBackground false and enabled true.
     */
    constructor(
        src: IconRes,
        iconSize: IconSize = IconSize.Size24,
        mode: Mode = Mode.Primary,
        style: Style = Style.Neutral,
        role: Role = Role.Button,
        badgeSpec: BadgeSpec,
        contentDescription: TextRes.NonCustomizableTextRes? = null,
        stateDescription: TextRes.NonCustomizableTextRes? = null,
        onClickLabel: TextRes.NonCustomizableTextRes? = null,
        hoveredStyle: Style? = null,
        pressedStyle: Style? = null,
    ) : this(
        src = src,
        iconSize = iconSize,
        showBackground = false,
        mode = mode,
        style = style,
        enabled = true,
        role = role,
        badgeSpec = badgeSpec,
        contentDescription = contentDescription,
        stateDescription = stateDescription,
        onClickLabel = onClickLabel,
        hoveredStyle = hoveredStyle,
        pressedStyle = pressedStyle,
    )

    /**
     * Badge-free overload: it mirrors the primary constructor minus badgeSpec, which it pins to
     * null.
     */
    constructor(
        src: IconRes,
        iconSize: IconSize = IconSize.Size24,
        showBackground: Boolean = false,
        mode: Mode = Mode.Primary,
        style: Style = Style.Neutral,
        enabled: Boolean = true,
        role: Role = Role.Button,
        contentDescription: TextRes.NonCustomizableTextRes? = null,
        stateDescription: TextRes.NonCustomizableTextRes? = null,
        onClickLabel: TextRes.NonCustomizableTextRes? = null,
        hoveredStyle: Style? = null,
        pressedStyle: Style? = null,
    ) : this(
        src = src,
        iconSize = iconSize,
        showBackground = showBackground,
        mode = mode,
        style = style,
        enabled = enabled,
        role = role,
        badgeSpec = null,
        contentDescription = contentDescription,
        stateDescription = stateDescription,
        onClickLabel = onClickLabel,
        hoveredStyle = hoveredStyle,
        pressedStyle = pressedStyle,
    )

    /**
     * These enums are parcelled by constant name and restored with valueOf, so renaming a constant
     * changes what is written and read back.
     */
    enum class IconSize { Size16, Size24 }

    enum class Mode { Primary, Secondary }

    /**
     * Used by style and by the optional hoveredStyle and pressedStyle.
     */
    enum class Style { Neutral, Accent, Negative, Warning, Special, Contrast }

    override fun describeContents(): Int = 0

    /**
     * Enums go out as name strings and booleans as ints, 1 for true and 0 for false;
     * createFromParcel maps any non-zero int back to true.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(src, flags)
        out.writeString(iconSize.name)
        out.writeInt(if (showBackground) 1 else 0)
        out.writeString(mode.name)
        out.writeString(style.name)
        out.writeInt(if (enabled) 1 else 0)
        // Role is a value class, so it is written through its own parceler
        with(RoleParceler) { role.write(out, flags) }
        // For these nullable Parcelables, writeParcelable records null itself, and readParcelable
        // returns null for it.
        out.writeParcelable(badgeSpec, flags)
        out.writeParcelable(contentDescription, flags)
        out.writeParcelable(stateDescription, flags)
        out.writeParcelable(onClickLabel, flags)
        // Nullable enums get a presence flag first: null writes just 0, while Accent writes 1 then
        // "Accent". The reader checks the flag before reading any string.
        val hovered = hoveredStyle
        if (hovered == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(hovered.name)
        }
        val pressed = pressedStyle
        if (pressed == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(pressed.name)
        }
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android's
     * Parcelable lookup expects.
     */
    companion object CREATOR : Parcelable.Creator<ActionSpec> {
        override fun createFromParcel(parcel: Parcel): ActionSpec {
            // Reads follow the write order exactly and use ActionSpec's class loader for nested
            // Parcelables. A null src or enum string fails the !! check, and an unknown enum name
            // makes valueOf throw.
            return ActionSpec(
                src = parcel.readParcelable<IconRes>(ActionSpec::class.java.classLoader)!!,
                iconSize = IconSize.valueOf(parcel.readString()!!),
                showBackground = parcel.readInt() != 0,
                mode = Mode.valueOf(parcel.readString()!!),
                style = Style.valueOf(parcel.readString()!!),
                enabled = parcel.readInt() != 0,
                role = RoleParceler.create(parcel),
                badgeSpec = parcel.readParcelable<BadgeSpec>(ActionSpec::class.java.classLoader),
                contentDescription = parcel.readParcelable<TextRes.NonCustomizableTextRes>(ActionSpec::class.java.classLoader),
                stateDescription = parcel.readParcelable<TextRes.NonCustomizableTextRes>(ActionSpec::class.java.classLoader),
                onClickLabel = parcel.readParcelable<TextRes.NonCustomizableTextRes>(ActionSpec::class.java.classLoader),
                hoveredStyle = if (parcel.readInt() == 0) null else Style.valueOf(parcel.readString()!!),
                pressedStyle = if (parcel.readInt() == 0) null else Style.valueOf(parcel.readString()!!),
            )
        }

        /**
         * Part of the Parcelable.Creator contract: an array of the requested size with every slot
         * null.
         */
        override fun newArray(size: Int): Array<ActionSpec?> {
            return arrayOfNulls(size)
        }
    }
}
