/*
 * Holds the display models for incoming, outgoing and bot chat bubbles and writes them to an
 * Android Parcel by hand. writeToParcel on the sealed interface picks a private Parcel.write
 * overload by subtype, and each subtype's CREATOR reads the fields back in the same order. Nested
 * specs passed to writeParcelable carry their own class name, while the others are written
 * directly and, when nullable, after an int flag. The subtype itself is not written here, so the
 * CREATOR used for reading must match the written subtype, and any new field must sit at the same
 * position in both the writer and the reader.
 */
package ru.hh.shared.core.chat.alrorix.chat_bubble

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.parcelableCreator
import ru.hh.shared.core.chat.alrorix.chat_bubble.internal.attach.ChatBubbleAttachSpec
import ru.hh.shared.core.chat.alrorix.chat_bubble.internal.buttons_set.ButtonsSetItemSpec
import ru.hh.shared.core.chat.alrorix.chat_bubble.internal.message_name.MessageNameSpec
import ru.hh.shared.core.chat.alrorix.chat_bubble.internal.message_status.MessageStatusSpec
import ru.hh.shared.core.chat.alrorix.chat_bubble.internal.snippet.ChatBubbleSnippetSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

@Immutable
sealed interface ChatBubbleSpec : Parcelable {
  @Immutable
  data class Incoming(
    val messageText: String?,
    val title: TextRes.NonCustomizableTextRes?,
    val messageNameSpec: MessageNameSpec.Incoming?,
    val messageStatusSpec: MessageStatusSpec.Incoming,
    val snippetSpec: ChatBubbleSnippetSpec?,
    val attachSpec: ChatBubbleAttachSpec?,
    val assessmentName: TextRes.NonCustomizableTextRes?,
    val avatar: ChatBubbleAvatarSpec?,
  ) : ChatBubbleSpec {
    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Incoming> = object : Parcelable.Creator<Incoming> {
        override fun createFromParcel(parcel: Parcel): Incoming = Incoming(
          messageText = parcel.readString(),
          title = parcel.readParcelable(Incoming::class.java.classLoader),
          messageNameSpec = if (parcel.readInt() == 0) null else parcelableCreator<MessageNameSpec.Incoming>().createFromParcel(parcel),
          messageStatusSpec = MessageStatusSpec.Incoming.CREATOR.createFromParcel(parcel),
          snippetSpec = parcel.readParcelable(Incoming::class.java.classLoader),
          attachSpec = parcel.readParcelable(Incoming::class.java.classLoader),
          assessmentName = parcel.readParcelable(Incoming::class.java.classLoader),
          avatar = if (parcel.readInt() == 0) null else ChatBubbleAvatarSpec.CREATOR.createFromParcel(parcel),
        )

        // Serves typed-array reads of Parcel, and every slot starts as null.
        override fun newArray(size: Int): Array<Incoming?> = arrayOfNulls(size)
      }
    }
  }

  @Immutable
  data class Outgoing(
    val messageText: String?,
    val title: TextRes.NonCustomizableTextRes?,
    val messageStatusSpec: MessageStatusSpec.Outgoing,
    val snippetSpec: ChatBubbleSnippetSpec?,
    val additionalContent: OutgoingMessageAdditionalContent?,
    val attachSpec: ChatBubbleAttachSpec?,
    val assessmentName: TextRes.NonCustomizableTextRes?,
    val showArrow: Boolean,
  ) : ChatBubbleSpec {
    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Outgoing> = object : Parcelable.Creator<Outgoing> {
        override fun createFromParcel(parcel: Parcel): Outgoing = Outgoing(
          messageText = parcel.readString(),
          title = parcel.readParcelable(Outgoing::class.java.classLoader),
          messageStatusSpec = MessageStatusSpec.Outgoing.CREATOR.createFromParcel(parcel),
          snippetSpec = parcel.readParcelable(Outgoing::class.java.classLoader),
          additionalContent = parcel.readParcelable(Outgoing::class.java.classLoader),
          attachSpec = parcel.readParcelable(Outgoing::class.java.classLoader),
          assessmentName = parcel.readParcelable(Outgoing::class.java.classLoader),
          showArrow = parcel.readInt() != 0,
        )

        override fun newArray(size: Int): Array<Outgoing?> = arrayOfNulls(size)
      }
    }
  }

  @Immutable
  data class Bot(
    val messageText: String?,
    val title: TextRes.NonCustomizableTextRes?,
    val messageNameSpec: MessageNameSpec.Bot?,
    val messageStatusSpec: MessageStatusSpec.Bot,
    val snippetSpec: ChatBubbleSnippetSpec?,
    val attachSpec: ChatBubbleAttachSpec?,
    val assessmentName: TextRes.NonCustomizableTextRes?,
    val avatar: ChatBubbleAvatarSpec?,
    val buttons: List<ButtonsSetItemSpec>?,
  ) : ChatBubbleSpec {
    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Bot> = object : Parcelable.Creator<Bot> {
        override fun createFromParcel(parcel: Parcel): Bot = Bot(
          messageText = parcel.readString(),
          title = parcel.readParcelable(Bot::class.java.classLoader),
          messageNameSpec = if (parcel.readInt() == 0) null else parcelableCreator<MessageNameSpec.Bot>().createFromParcel(parcel),
          messageStatusSpec = MessageStatusSpec.Bot.CREATOR.createFromParcel(parcel),
          snippetSpec = parcel.readParcelable(Bot::class.java.classLoader),
          attachSpec = parcel.readParcelable(Bot::class.java.classLoader),
          assessmentName = parcel.readParcelable(Bot::class.java.classLoader),
          avatar = if (parcel.readInt() == 0) null else ChatBubbleAvatarSpec.CREATOR.createFromParcel(parcel),
          buttons = if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            // The list is presized to the count that was read, and the items are added in the
            // order they were written.
            ArrayList<ButtonsSetItemSpec>(size).apply {
              repeat(size) {
                add(parcelableCreator<ButtonsSetItemSpec>().createFromParcel(parcel))
              }
            }
          } else {
            null
          },
        )

        override fun newArray(size: Int): Array<Bot?> = arrayOfNulls(size)
      }
    }
  }

  /**
   * Returns 0, so no special contents are flagged for any subtype.
   */
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // Because the interface is sealed, this when covers every subtype, and a new subtype will not
    // compile until it gets a branch here.
    when (this) {
      is Incoming -> parcel.write(this, flags)
      is Outgoing -> parcel.write(this, flags)
      is Bot -> parcel.write(this, flags)
    }
  }

  /**
   * The order of the writes must stay the same as in Incoming.CREATOR, because the reader relies
   * on position alone.
   */
  private fun Parcel.write(value: Incoming, flags: Int) {
    writeString(value.messageText)
    writeParcelable(value.title, flags)
    val messageNameSpec = value.messageNameSpec
    // A null spec is written as a single 0 int. Otherwise a 1 is written, followed by the spec's
    // own fields, which matches the check in the reader.
    if (messageNameSpec == null) {
      writeInt(0)
    } else {
      writeInt(1)
      messageNameSpec.writeToParcel(this, flags)
    }
    value.messageStatusSpec.writeToParcel(this, flags)
    writeParcelable(value.snippetSpec, flags)
    writeParcelable(value.attachSpec, flags)
    writeParcelable(value.assessmentName, flags)
    val avatar = value.avatar
    if (avatar == null) {
      writeInt(0)
    } else {
      writeInt(1)
      avatar.writeToParcel(this, flags)
    }
  }

  /**
   * Outgoing has no flag-prefixed fields. Every nullable member goes through writeParcelable,
   * which records null by itself.
   */
  private fun Parcel.write(value: Outgoing, flags: Int) {
    writeString(value.messageText)
    writeParcelable(value.title, flags)
    value.messageStatusSpec.writeToParcel(this, flags)
    writeParcelable(value.snippetSpec, flags)
    writeParcelable(value.additionalContent, flags)
    writeParcelable(value.attachSpec, flags)
    writeParcelable(value.assessmentName, flags)
    // A Boolean is stored as an int, 1 for true and 0 for false.
    writeInt(if (value.showArrow) 1 else 0)
  }

  /**
   * This must mirror Bot.CREATOR, including the buttons block at the end.
   */
  private fun Parcel.write(value: Bot, flags: Int) {
    writeString(value.messageText)
    writeParcelable(value.title, flags)
    val messageNameSpec = value.messageNameSpec
    if (messageNameSpec == null) {
      writeInt(0)
    } else {
      writeInt(1)
      messageNameSpec.writeToParcel(this, flags)
    }
    value.messageStatusSpec.writeToParcel(this, flags)
    writeParcelable(value.snippetSpec, flags)
    writeParcelable(value.attachSpec, flags)
    writeParcelable(value.assessmentName, flags)
    // The avatar uses the same 0/1 flag encoding as messageNameSpec.
    val avatar = value.avatar
    if (avatar == null) {
      writeInt(0)
    } else {
      writeInt(1)
      avatar.writeToParcel(this, flags)
    }
    val buttons = value.buttons
    if (buttons == null) {
      writeInt(0)
    } else {
      writeInt(1)
      // The size must precede the items so that the reader knows how many times to call the item
      // creator.
      writeInt(buttons.size)
      buttons.forEach { it.writeToParcel(this, flags) }
    }
  }
}
