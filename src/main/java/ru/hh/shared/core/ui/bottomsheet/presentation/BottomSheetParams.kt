package ru.hh.shared.core.ui.bottomsheet.presentation

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import com.github.terrakok.modo.Screen
import ru.hh.shared.core.di.ParentDiScope
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.BottomSheetSpec

/**
 * Hand-written Parcelable: keep equals, hashCode, writeToParcel and createFromParcel in step with
 * the constructor.
 */
@Immutable
class BottomSheetParams(
    val screen: Screen,
    val bottomSheetSpec: BottomSheetSpec = BottomSheetSpec(),
    val skipHalfExpanded: Boolean = true,
    val parentDiScope: ParentDiScope.FromFeatureFacade? = null,
    val hideKeyboardOnPause: Boolean = true,
    val isDraggable: Boolean = true,
) : Parcelable {

    /** The sheet of [rootScreen], over the whole screen when [isFullScreen], as the older sheets name it. */
    constructor(rootScreen: Screen, isFullScreen: Boolean) :
        this(screen = rootScreen, bottomSheetSpec = BottomSheetSpec(isFullScreen = isFullScreen))
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomSheetParams) return false
        if (screen != other.screen) return false
        if (bottomSheetSpec != other.bottomSheetSpec) return false
        if (skipHalfExpanded != other.skipHalfExpanded) return false
        if (parentDiScope != other.parentDiScope) return false
        if (hideKeyboardOnPause != other.hideKeyboardOnPause) return false
        if (isDraggable != other.isDraggable) return false

        return true
    }

    /**
     * Boolean.hashCode() gives 1231 for true and 1237 for false. A null parentDiScope contributes
     * 0.
     */
    override fun hashCode(): Int {
        var result = screen.hashCode()
        result = 31 * result + bottomSheetSpec.hashCode()
        result = 31 * result + skipHalfExpanded.hashCode()
        result = 31 * result + (parentDiScope?.hashCode() ?: 0)
        result = 31 * result + hideKeyboardOnPause.hashCode()
        result = 31 * result + isDraggable.hashCode()
        return result
    }

    /**
     * Restores [BottomSheetParams] instances from a Parcel.
     */
    class BottomSheetParamsCreator : Parcelable.Creator<BottomSheetParams> {
        /**
         * Create a new [BottomSheetParams] instance from a Parcel.
         *
         * @param source A Parcel containing the bottom sheet parameters.
         * @return A new [BottomSheetParams] instance.
         *
         * @see BottomSheetParams
         */
        override fun createFromParcel(source: Parcel): BottomSheetParams {
            // Reads must match writeToParcel exactly: screen, bottomSheetSpec, skipHalfExpanded,
            // parentDiScope, hideKeyboardOnPause, isDraggable. Any nonzero int reads as true.
            return BottomSheetParams(
                screen = source.readParcelable(BottomSheetParams::class.java.classLoader)!!,
                bottomSheetSpec = source.readParcelable(BottomSheetParams::class.java.classLoader)!!,
                skipHalfExpanded = source.readInt() != 0,
                parentDiScope = source.readParcelable(BottomSheetParams::class.java.classLoader),
                hideKeyboardOnPause = source.readInt() != 0,
                isDraggable = source.readInt() != 0,
            )
        }

        /**
         * Creates an array of [BottomSheetParams].
         *
         * @param size A number of items in array.
         * @return An array of [size] empty slots.
         *
         * @see BottomSheetParams
         */
        override fun newArray(size: Int): Array<BottomSheetParams?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Write the contents of this BottomSheetParams instance to a parcel.
     *
     * @param dest A parcel to write to.
     * @param flags Flags about how the object should be written.
     *
     * @see BottomSheetParams
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This order is the parcel layout. Inserting a field anywhere but the end shifts every
        // later read in createFromParcel.
        dest.writeParcelable(screen, flags)
        dest.writeParcelable(bottomSheetSpec, flags)
        // Booleans are stored as ints, 1 for true and 0 for false, and read back with readInt() !=
        // 0.
        dest.writeInt(if (skipHalfExpanded) 1 else 0)
        dest.writeParcelable(parentDiScope, flags)
        dest.writeInt(if (hideKeyboardOnPause) 1 else 0)
        dest.writeInt(if (isDraggable) 1 else 0)
    }

    override fun toString(): String {
        return "BottomSheetParams(" +
            "screen=$screen, " +
            "bottomSheetSpec=$bottomSheetSpec, " +
            "skipHalfExpanded=$skipHalfExpanded, " +
            "parentDiScope=$parentDiScope, " +
            "hideKeyboardOnPause=$hideKeyboardOnPause, " +
            "isDraggable=$isDraggable" +
            ")"
    }

    companion object {
        /**
         * Creator used to restore [BottomSheetParams] from a Parcel.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BottomSheetParams> = BottomSheetParamsCreator()
    }
}
