package ru.hh.shared.core.ui.bottomsheet.presentation

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import ru.hh.shared.core.ui.alrorix.component.alert.AlertSpec
import ru.hh.shared.core.ui.alrorix_integration.alert.analytics.AlertAnalyticsParams

/**
 * Parcelable by hand: equals, hashCode, writeToParcel and createFromParcel must all change
 * together when a field is added.
 */
@Immutable
class AlertParams(
    val spec: AlertSpec,
    val requestCode: Int = -1,
    val analyticsParams: AlertAnalyticsParams = AlertAnalyticsParams.None,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AlertParams) return false
        if (spec != other.spec) return false
        if (requestCode != other.requestCode) return false
        if (analyticsParams != other.analyticsParams) return false

        return true
    }

    override fun hashCode(): Int {
        // Int.hashCode() is the value itself, e.g. spec hash 1 and requestCode 2 give 31 * 1 + 2 =
        // 33 before analyticsParams is mixed in. Overflow wraps silently.
        var result = spec.hashCode()
        result = 31 * result + requestCode.hashCode()
        result = 31 * result + analyticsParams.hashCode()
        return result
    }

    /**
     * Restores [AlertParams] instances from a Parcel.
     */
    class AlertParamsCreator : Parcelable.Creator<AlertParams> {
        /**
         * Create a new AlertParams instance from a Parcel.
         *
         * @param source A Parcel containing the alert parameters.
         * @return A new AlertParams instance.
         *
         * @see AlertParams
         */
        override fun createFromParcel(source: Parcel): AlertParams {
            // Reads must follow the write order: spec, requestCode, analyticsParams. The !! fails
            // at once if a null was parcelled.
            return AlertParams(
                spec = source.readParcelable(AlertParams::class.java.classLoader)!!,
                requestCode = source.readInt(),
                analyticsParams = source.readParcelable(AlertParams::class.java.classLoader)!!,
            )
        }

        /**
         * Creates an array of AlertParams.
         *
         * @param size A number of items in array.
         * @return An array of [size] empty slots.
         *
         * @see AlertParams
         */
        override fun newArray(size: Int): Array<AlertParams?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Write the contents of this AlertParams instance to a parcel.
     *
     * @param dest A parcel to write to.
     * @param flags Flags about how the object should be written.
     *
     * @see AlertParams
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order is the parcel layout that createFromParcel reads back.
        dest.writeParcelable(spec, flags)
        dest.writeInt(requestCode)
        dest.writeParcelable(analyticsParams, flags)
    }

    override fun toString(): String {
        return "AlertParams(spec=$spec, requestCode=$requestCode, analyticsParams=$analyticsParams)"
    }

    companion object {
        /**
         * Creator used to restore [AlertParams] from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<AlertParams> = AlertParamsCreator()
    }
}
