/*
 * Holds the settings of a read-only input: shown value, size, placeholder, optional postfix,
 * description, optional hint, error message and enabled flag. It is Parcelable by hand.
 * writeToParcel writes the seven text and size fields as parcelables and then the flag, and
 * CREATOR reads them back in the same order, so both lists must change together.
 */
package ru.hh.shared.core.ui.alrorix.component.input

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import inputspec.ActivatorSpec
import textres.TextResFactory
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputSize
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

@Immutable
public data class ReadOnlyInputSpec(
    override val value: TextRes.NonCustomizableTextRes = TextResFactory.fromString(""),
    override val size: InputSize = InputSize.Large(),
    override val placeholder: TextRes = TextResFactory.fromString(""),
    val postfix: TextRes? = null,
    override val description: TextRes = TextResFactory.fromString(""),
    override val hint: TextRes? = null,
    override val errorMessage: TextRes = TextResFactory.fromString(""),
    override val enabled: Boolean = true
) : ActivatorSpec, Parcelable {
    /**
     * Named CREATOR because Android looks for a creator under that name when unparcelling.
     */
    public companion object CREATOR : Parcelable.Creator<ReadOnlyInputSpec> {
        override fun createFromParcel(parcel: Parcel) = parcel.run {
            // Arguments are positional in write order. The !! calls assert the non-null fields,
            // while postfix (fourth) and hint (sixth) may come back null.
            ReadOnlyInputSpec(
                readParcelable(ReadOnlyInputSpec::class.java.classLoader)!!,
                readParcelable(ReadOnlyInputSpec::class.java.classLoader)!!,
                readParcelable(ReadOnlyInputSpec::class.java.classLoader)!!,
                readParcelable(ReadOnlyInputSpec::class.java.classLoader),
                readParcelable(ReadOnlyInputSpec::class.java.classLoader)!!,
                readParcelable(ReadOnlyInputSpec::class.java.classLoader),
                readParcelable(ReadOnlyInputSpec::class.java.classLoader)!!,
                readInt() != 0
            )
        }

        /**
         * Each slot of the returned array starts as null.
         */
        override fun newArray(size: Int) = arrayOfNulls<ReadOnlyInputSpec?>(size)
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeParcelable(value, flags)
            writeParcelable(size, flags)
            writeParcelable(placeholder, flags)
            writeParcelable(postfix, flags)
            writeParcelable(description, flags)
            writeParcelable(hint, flags)
            writeParcelable(errorMessage, flags)
            // The flag is stored as 1 or 0 and read back with != 0, so any non-zero int restores
            // enabled as true.
            writeInt(if (enabled) 1 else 0)
        }
    }
}
