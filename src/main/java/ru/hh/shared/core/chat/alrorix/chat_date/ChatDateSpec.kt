/*
 * Wraps one Date so it can be passed through an Android Parcel and compared by value, and is
 * marked Immutable for Compose. The Date goes out through writeSerializable and comes back through
 * readSerializable, so the write and the read must stay symmetric.
 */
package ru.hh.shared.core.chat.alrorix.chat_date

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Immutable

import java.util.Date

@Immutable
public class ChatDateSpec(
    private val date: Date
) : Parcelable {

    public companion object CREATOR : Parcelable.Creator<ChatDateSpec> {

        override fun createFromParcel(parcel: Parcel): ChatDateSpec {
            // The cast is to a non-null Date, so a parcel that holds null or another serializable
            // type throws here instead of producing a spec.
            return ChatDateSpec(
                date = parcel.readSerializable() as Date
            )
        }

        override fun newArray(size: Int): Array<ChatDateSpec?> = arrayOfNulls(size)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(date)
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ChatDateSpec

        if (date != other.date) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash depends only on date, which matches equals, so two specs with equal dates hash
        // alike.
        return date.hashCode()
    }

    override fun toString(): String {
        return "ChatDateSpec(date=$date)"
    }
}
