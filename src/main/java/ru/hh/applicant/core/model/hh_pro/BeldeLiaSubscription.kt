/*
 * Carries a subscription's id, start and expiry dates, status and active and expired flags across
 * Android parcels. writeToParcel writes the six fields in declaration order, and the nested
 * Creator, exposed as CREATOR, reads them back in that same order, so both sides must change
 * together. Dates travel as serializable values, the status as its enum name and each flag as an
 * int. Equality and hashing cover all six fields, the private ones included.
 */
package ru.hh.applicant.core.model.hh_pro

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

class BeldeLiaSubscription(
  val id: String,
  private val startedAt: Date?,
  val expiredAt: Date?,
  private val status: BeldeLiaSubscriptionStatus,
  val active: Boolean,
  val expired: Boolean
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is BeldeLiaSubscription) return false

    if (id != other.id) return false
    if (startedAt != other.startedAt) return false
    if (expiredAt != other.expiredAt) return false
    if (status != other.status) return false
    if (active != other.active) return false
    if (expired != other.expired) return false

    return true
  }

  override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + (startedAt?.hashCode() ?: 0)
    result = 31 * result + (expiredAt?.hashCode() ?: 0)
    result = 31 * result + status.hashCode()
    result = 31 * result + active.hashCode()
    result = 31 * result + expired.hashCode()
    return result
  }

  override fun toString(): String =
    "BeldeLiaSubscription(" +
      "id=$id, " +
      "startedAt=$startedAt, " +
      "expiredAt=$expiredAt, " +
      "status=$status, " +
      "active=$active, " +
      "expired=$expired" +
      ")"

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeSerializable(startedAt)
    parcel.writeSerializable(expiredAt)
    parcel.writeString(status.name)
    // Each flag goes as 1 or 0, and the reader treats any non-zero int as true.
    parcel.writeInt(if (active) 1 else 0)
    parcel.writeInt(if (expired) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<BeldeLiaSubscription> = Creator()
  }

  class Creator : Parcelable.Creator<BeldeLiaSubscription> {
    override fun createFromParcel(parcel: Parcel): BeldeLiaSubscription {
      // valueOf throws IllegalArgumentException when the parcel holds a name no status entry has,
      // and each !! throws when the string read is null.
      return BeldeLiaSubscription(
        id = parcel.readString()!!,
        startedAt = parcel.readSerializable() as Date?,
        expiredAt = parcel.readSerializable() as Date?,
        status = BeldeLiaSubscriptionStatus.valueOf(parcel.readString()!!),
        active = parcel.readInt() != 0,
        expired = parcel.readInt() != 0
      )
    }

    override fun newArray(size: Int): Array<BeldeLiaSubscription?> = arrayOfNulls(size)

  }

}
