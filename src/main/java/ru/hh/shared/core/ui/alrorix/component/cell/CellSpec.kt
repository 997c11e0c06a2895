package ru.hh.shared.core.ui.alrorix.component.cell

import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarSpec
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.ui.alrorix.component.badge.BadgeSpec
import ru.hh.shared.core.ui.alrorix.component.checkbox.CheckboxSpec
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec
import ru.hh.shared.core.ui.alrorix.component.radio.RadioSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

/**
 * A list cell: its texts, what stands left and right of them, how they align and the room around
 * them.
 *
 * @property isRounded rounds the cell's corners (the form radius)
 * @property hasSeparator draws a line under the cell when it has horizontal padding
 * @property isEnabled a disabled cell takes no clicks
 */
@Immutable
@Parcelize
data class CellSpec(
    val content: Content,
    val left: Left? = null,
    val right: Right? = null,
    val align: Align = Align.Center,
    val paddings: Paddings = Paddings.All,
    val isRounded: Boolean = false,
    val hasSeparator: Boolean = false,
    val isEnabled: Boolean = true,
) : Parcelable {

    /**
     * A cell with the [avatar], when there is one, at its left.
     */
    constructor(content: Content, right: Right? = null, avatar: AvatarSpec?) : this(content, left = avatar?.let { Left.Avatar(it) }, right = right)

    @Immutable
    sealed interface Content : Parcelable {

        /**
         * One text of the cell, cut with an ellipsis after maxLines.
         */
        @Immutable
        @Parcelize
        data class TextSpec(
            val text: TextRes,
            val maxLines: Int = Int.MAX_VALUE,
        ) : Parcelable

        /**
         * The subtitle above the title; either may be missing.
         */
        @Immutable
        @Parcelize
        data class SubtitleTitle(
            val title: TextSpec? = null,
            val subtitle: TextSpec? = null,
        ) : Content

        /**
         * The title above the subtitle; either may be missing. While loading, a loader stands
         * before the subtitle.
         */
        @Immutable
        @Parcelize
        data class TitleSubtitle(
            val title: TextSpec? = null,
            val subtitle: TextSpec? = null,
            val loading: Boolean = false,
        ) : Content

        @Immutable
        @Parcelize
        data class TitleSubtitleDescription(
            val title: TextSpec,
            val subtitle: TextSpec,
            val description: TextSpec,
        ) : Content
    }

    @Immutable
    sealed interface Left : Parcelable {

        @Immutable
        @Parcelize
        data class Icon(val icon: IconSpec) : Left

        @Immutable
        @Parcelize
        data class Avatar(val avatar: AvatarSpec) : Left
    }

    @Immutable
    sealed interface Right : Parcelable {

        /**
         * A chevron that tells the cell opens something, with an optional badge before it.
         */
        @Immutable
        data class Detail(val badge: BadgeSpec? = null) : Right {

            override fun describeContents(): Int = 0

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeParcelable(badge, flags)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Detail> = object : Parcelable.Creator<Detail> {
                    override fun createFromParcel(parcel: Parcel): Detail =
                        Detail(parcel.readParcelable(Detail::class.java.classLoader))

                    override fun newArray(size: Int): Array<Detail?> = arrayOfNulls(size)
                }
            }
        }

        @Immutable
        @Parcelize
        data class Icon(val icon: IconSpec) : Right

        /**
         * A radio button that shows whether the cell is the chosen one.
         */
        @Immutable
        @Parcelize
        data class RadioButton(val spec: RadioSpec) : Right

        /**
         * A checkbox that shows whether the cell is ticked.
         */
        @Immutable
        @Parcelize
        data class CheckBox(val spec: CheckboxSpec) : Right
    }

    enum class Align {
        Center,
        Top,
    }

    enum class Paddings {
        Vertical,
        Horizontal,
        All,
        None,
    }
}
