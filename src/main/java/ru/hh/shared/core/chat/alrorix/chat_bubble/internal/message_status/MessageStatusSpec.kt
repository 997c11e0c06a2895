/*
 * Models a chat bubble's status line as one of three immutable, Parcelable variants: Bot holds
 * only a time, Incoming adds an edited flag, and Outgoing also adds a DeliveryStatus. Each variant
 * hand-writes equality, hashing and toString over all of its fields, so instances with equal
 * values compare equal, as Compose expects of @Immutable types. Each writeToParcel writes fields
 * in a fixed order, and the nested Creator reads them back in that same order. Each Creator is
 * published through the static CREATOR field that the Android Parcelable contract looks up.
 */
package ru.hh.shared.core.chat.alrorix.chat_bubble.internal.message_status

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Immutable

@Immutable
sealed interface MessageStatusSpec : Parcelable {

  /**
   * Equality, hash and parcel content all depend on the single Long time.
   */
  @Immutable
  class Bot(
    private val time: Long
  ) : MessageStatusSpec {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean =
      other is Bot && time == other.time

    override fun hashCode(): Int =
      time.hashCode()

    override fun toString(): String = "Bot(time=$time)"

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeLong(time)
    }

    internal companion object {

      @JvmField val CREATOR: Parcelable.Creator<Bot> = BotCreator()
    }

    class BotCreator : Parcelable.Creator<Bot> {
      override fun createFromParcel(parcel: Parcel): Bot =
        Bot(time = parcel.readLong())

      override fun newArray(size: Int): Array<Bot?> =
        arrayOfNulls(size)
    }
  }

  @Immutable
  class Incoming(
    private val time: Long,
    private val isEdited: Boolean
  ) : MessageStatusSpec {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean =
      other is Incoming && time == other.time && isEdited == other.isEdited

    override fun hashCode(): Int {
      var result = time.hashCode()
      // Uses the usual 31-multiplier scheme. For example, time 5 and isEdited true give 31 * 5 +
      // 1231 = 1386.
      result = 31 * result + isEdited.hashCode()
      return result
    }

    override fun toString(): String = "Incoming(time=$time, isEdited=$isEdited)"

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeLong(time)
      // The Boolean is written as an Int, 1 for true and 0 for false. The reader treats any
      // non-zero value as true.
      out.writeInt(if (isEdited) 1 else 0)
    }

    internal companion object {

      @JvmField val CREATOR: Parcelable.Creator<Incoming> = IncomingCreator()
    }

    class IncomingCreator : Parcelable.Creator<Incoming> {
      /**
       * Reads in write order, the Long first and then the Int flag. Swapping them would misread
       * the bytes.
       */
      override fun createFromParcel(parcel: Parcel): Incoming =
        Incoming(
          time = parcel.readLong(),
          isEdited = parcel.readInt() != 0
        )

      override fun newArray(size: Int): Array<Incoming?> =
        arrayOfNulls(size)
    }
  }

  @Immutable
  class Outgoing(
    private val time: Long,
    private val isEdited: Boolean,
    private val deliveryStatus: DeliveryStatus
  ) : MessageStatusSpec {

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean =
      other is Outgoing &&
        time == other.time &&
        isEdited == other.isEdited &&
        deliveryStatus == other.deliveryStatus

    override fun hashCode(): Int {
      var result = time.hashCode()
      result = 31 * result + isEdited.hashCode()
      result = 31 * result + deliveryStatus.hashCode()
      return result
    }

    override fun toString(): String = "Outgoing(time=$time, isEdited=$isEdited, deliveryStatus=$deliveryStatus)"

    override fun writeToParcel(
      out: Parcel,
      flags: Int
    ) {
      out.writeLong(time)
      out.writeInt(if (isEdited) 1 else 0)
      // The constant is stored by name, not ordinal, so reordering DeliveryStatus keeps parcels
      // readable.
      out.writeString(deliveryStatus.name)
    }

    internal companion object {

      @JvmField val CREATOR: Parcelable.Creator<Outgoing> = OutgoingCreator()
    }

    class OutgoingCreator : Parcelable.Creator<Outgoing> {
      /**
       * valueOf throws IllegalArgumentException for a name that no longer exists in
       * DeliveryStatus, for example a renamed constant.
       */
      override fun createFromParcel(parcel: Parcel): Outgoing =
        Outgoing(
          time = parcel.readLong(),
          isEdited = parcel.readInt() != 0,
          deliveryStatus = DeliveryStatus.valueOf(parcel.readString()!!)
        )

      override fun newArray(size: Int): Array<Outgoing?> =
        arrayOfNulls(size)
    }
  }
}
