/*
 * Describes the avatar shown in a chat cell: always visible, fixed at size 48, a circular mode,
 * and an online flag. It writes itself to a Parcel as the mode followed by the flag as an int.
 * CREATOR reads those values back in the same order, so writeToParcel and createFromParcel must
 * change together.
 */
package ru.hh.shared.core.chat.alrorix.chat_cell.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarMode
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarStyle
import ru.hh.shared.core.ui.alrorix.component.avatar.BaseAvatarSpec

@Immutable
data class ChatCellAvatarSpec(
  override val mode: AvatarMode.Circle,
  private val online: Boolean,
) : BaseAvatarSpec {

  override fun isVisible(): Boolean = true

  override val size: AvatarStyle.Size
    get() = AvatarStyle.Size.Size48

  override fun isOnline(): Boolean = online

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeParcelable(mode, flags)
    out.writeInt(if (online) 1 else 0)
  }

  companion object {

    @JvmField
    val CREATOR = object : Parcelable.Creator<ChatCellAvatarSpec> {
      override fun createFromParcel(parcel: Parcel): ChatCellAvatarSpec {
        val mode: AvatarMode.Circle? = parcel.readParcelable(ChatCellAvatarSpec::class.java.classLoader)
        // A non-zero int restores online as true, matching the 1 or 0 written above; mode!! throws
        // if the parcel held a null mode.
        return ChatCellAvatarSpec(mode!!, parcel.readInt() != 0)
      }

      override fun newArray(size: Int): Array<ChatCellAvatarSpec?> = arrayOfNulls(size)
    }
  }
}
