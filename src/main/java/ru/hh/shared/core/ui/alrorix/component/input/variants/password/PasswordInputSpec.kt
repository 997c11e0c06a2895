/*
 * Holds the display settings of a password input as an immutable, parcelable value: size,
 * placeholder, postfix, description, hint, error message and the enabled and focused flags.
 * Equality, hashing and toString are written by hand over those eight constructor properties, so
 * two specs built from equal values compare equal and hash alike. writeToParcel and
 * ParcelCreator.createFromParcel form a pair that must stay in step, since fields are written and
 * read back in the same fixed order with the two flags stored as ints. The clear button visibility
 * is fixed to Never and is not part of the constructor, equality or the parcel.
 */
package ru.hh.shared.core.ui.alrorix.component.input.variants.password

import inputspec.InputSpecLike
import textres.TextResFactory
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputClearButtonVisibilityType
import ru.hh.shared.core.ui.alrorix.component.input.spec.InputSize
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

@Immutable
class PasswordInputSpec(
    override val size: InputSize = InputSize.Large(),
    override val placeholder: TextRes = TextResFactory.create(""),
    override val postfix: TextRes? = null,
    override val description: TextRes = TextResFactory.create(""),
    override val hint: TextRes? = null,
    override val errorMessage: TextRes = TextResFactory.create(""),
    override val enabled: Boolean = true,
    override val focused: Boolean = false,
) : InputSpecLike, Parcelable {

    /**
     * Set by this initializer for every instance rather than taken from the constructor, so it is
     * neither compared in equals nor written to the parcel; a restored spec gets Never again from
     * here.
     */
    override val inputClearButtonVisibilityType: InputClearButtonVisibilityType = InputClearButtonVisibilityType.Never

    /**
     * Zero reports no special content such as file descriptors for this object.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Compares all eight constructor properties one by one and returns false at the first
     * difference; inputClearButtonVisibilityType is left out because it never varies.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PasswordInputSpec) return false

        if (size != other.size) return false
        if (placeholder != other.placeholder) return false
        if (postfix != other.postfix) return false
        if (description != other.description) return false
        if (hint != other.hint) return false
        if (errorMessage != other.errorMessage) return false
        if (enabled != other.enabled) return false
        if (focused != other.focused) return false

        return true
    }

    /**
     * Folds the same eight properties that equals checks, in the same order, with the usual
     * multiplier of 31, using 0 for a null postfix or hint so that equal specs always produce
     * equal hashes.
     */
    override fun hashCode(): Int {
        var result = size.hashCode()
        result = 31 * result + placeholder.hashCode()
        result = 31 * result + (postfix?.hashCode() ?: 0)
        result = 31 * result + description.hashCode()
        result = 31 * result + (hint?.hashCode() ?: 0)
        result = 31 * result + errorMessage.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + focused.hashCode()
        return result
    }

    override fun toString(): String {
        return "PasswordInputSpec(size=$size, placeholder=$placeholder, postfix=$postfix, description=$description, hint=$hint, errorMessage=$errorMessage, enabled=$enabled, focused=$focused)"
    }

    /**
     * This order is the wire format: createFromParcel reads size, placeholder, postfix,
     * description, hint, errorMessage, enabled and focused in exactly this sequence, so adding or
     * reordering a field means changing both sides together.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(size, flags)
        parcel.writeParcelable(placeholder, flags)
        parcel.writeParcelable(postfix, flags)
        parcel.writeParcelable(description, flags)
        parcel.writeParcelable(hint, flags)
        parcel.writeParcelable(errorMessage, flags)
        // Each flag is written as 1 or 0, and the reader turns any nonzero int back into true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeInt(if (focused) 1 else 0)
    }

    class ParcelCreator : Parcelable.Creator<PasswordInputSpec> {
        override fun createFromParcel(parcel: Parcel): PasswordInputSpec {
            // The four non-null properties are asserted with !!, so a parcel holding null in one
            // of those slots throws here, while postfix and hint may come back null; every read
            // uses this class's class loader to resolve the nested Parcelable types.
            return PasswordInputSpec(
                size = parcel.readParcelable(PasswordInputSpec::class.java.classLoader)!!,
                placeholder = parcel.readParcelable(PasswordInputSpec::class.java.classLoader)!!,
                postfix = parcel.readParcelable(PasswordInputSpec::class.java.classLoader),
                description = parcel.readParcelable(PasswordInputSpec::class.java.classLoader)!!,
                hint = parcel.readParcelable(PasswordInputSpec::class.java.classLoader),
                errorMessage = parcel.readParcelable(PasswordInputSpec::class.java.classLoader)!!,
                enabled = parcel.readInt() != 0,
                focused = parcel.readInt() != 0,
            )
        }

        /**
         * Builds an array of the requested length whose slots all start as null.
         */
        override fun newArray(size: Int): Array<PasswordInputSpec?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PasswordInputSpec> = ParcelCreator()
    }
}
