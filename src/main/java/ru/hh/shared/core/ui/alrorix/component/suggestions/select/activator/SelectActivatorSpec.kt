/*
 * Describes the state of a select field's activator (expansion, counter, texts, size and enabled
 * flag) as an immutable value that can be compared, hashed and sent through a Parcel.
 * writeToParcel and CREATOR.createFromParcel form one round trip. The reader takes the fields in
 * exactly the order the writer stores them, so the two must always change together. equals and
 * hashCode cover the same nine properties, so two specs built from equal arguments can replace
 * each other.
 */
package ru.hh.shared.core.ui.alrorix.component.suggestions.select.activator

import inputspec.ActivatorSpec

import android.os.Parcel
import android.os.Parcelable

import androidx.compose.runtime.Immutable

import ru.hh.shared.core.ui.alrorix.component.input.spec.InputSize
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

import textres.textRes

/**
 * All text parameters default to an empty textRes, and hint is the only nullable one. isEnabled
 * reaches ActivatorSpec through the enabled override.
 */
@Immutable
class SelectActivatorSpec(
    val isExpanded: Boolean,
    val counterCount: Int,
    override val value: TextRes.NonCustomizableTextRes = textRes(""),
    override val size: InputSize = InputSize.Medium,
    override val placeholder: TextRes = textRes(""),
    override val description: TextRes = textRes(""),
    override val hint: TextRes? = null,
    override val errorMessage: TextRes = textRes(""),
    val isEnabled: Boolean = true
) : ActivatorSpec, Parcelable {

    override val enabled: Boolean get() = isEnabled

    override fun describeContents(): Int = 0

    /**
     * Booleans are stored as the ints 1 or 0, because the reader turns them back into booleans
     * with != 0. A null hint goes through writeParcelable as a null entry, and readParcelable
     * returns that entry as null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isExpanded) 1 else 0)
        parcel.writeInt(counterCount)
        parcel.writeParcelable(value, flags)
        parcel.writeParcelable(size, flags)
        parcel.writeParcelable(placeholder, flags)
        parcel.writeParcelable(description, flags)
        parcel.writeParcelable(hint, flags)
        parcel.writeParcelable(errorMessage, flags)
        parcel.writeInt(if (isEnabled) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectActivatorSpec) return false
        if (isExpanded != other.isExpanded) return false
        if (counterCount != other.counterCount) return false
        if (value != other.value) return false
        if (size != other.size) return false
        if (placeholder != other.placeholder) return false
        if (description != other.description) return false
        if (hint != other.hint) return false
        if (errorMessage != other.errorMessage) return false
        return isEnabled == other.isEnabled
    }

    /**
     * Uses the usual 31-multiplier chain over the same properties that equals compares, in the
     * same order. A null hint adds 0, so equal specs always produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = isExpanded.hashCode()
        result = 31 * result + counterCount.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + placeholder.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + (hint?.hashCode() ?: 0)
        result = 31 * result + errorMessage.hashCode()
        result = 31 * result + isEnabled.hashCode()
        return result
    }

    override fun toString(): String =
        "SelectActivatorSpec(expanded=$isExpanded, counterCount=$counterCount, value=$value, size=$size," +
            " placeholder=$placeholder, description=$description, hint=$hint," +
            " errorMessage=$errorMessage, enabled=$isEnabled)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SelectActivatorSpec> = object : Parcelable.Creator<SelectActivatorSpec> {
            // Reads in write order: two ints, six parcelables, then one int. The !! on every
            // parcelable except hint throws a NullPointerException if the parcel holds null at
            // that position, which happens when the read order no longer matches the write order.
            override fun createFromParcel(parcel: Parcel): SelectActivatorSpec = SelectActivatorSpec(
                isExpanded = parcel.readInt() != 0,
                counterCount = parcel.readInt(),
                value = parcel.readParcelable(SelectActivatorSpec::class.java.classLoader)!!,
                size = parcel.readParcelable(SelectActivatorSpec::class.java.classLoader)!!,
                placeholder = parcel.readParcelable(SelectActivatorSpec::class.java.classLoader)!!,
                description = parcel.readParcelable(SelectActivatorSpec::class.java.classLoader)!!,
                hint = parcel.readParcelable(SelectActivatorSpec::class.java.classLoader),
                errorMessage = parcel.readParcelable(SelectActivatorSpec::class.java.classLoader)!!,
                isEnabled = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<SelectActivatorSpec?> = arrayOfNulls(size)
        }
    }
}
