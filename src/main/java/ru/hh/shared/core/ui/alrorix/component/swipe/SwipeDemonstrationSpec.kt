/*
 * Configures a swipe demonstration: which side's actions are shown and in what order, the pause
 * between steps, and the motion used to animate each swipe. Defaults come from SwipeStyles, and
 * the whole spec is carried through a Parcel field by field.
 */
package ru.hh.shared.core.ui.alrorix.component.swipe

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlin.time.Duration
import kotlin.time.Duration.Companion.nanoseconds
import motion.MotionToken
import ru.hh.shared.core.ui.alrorix.component.swipe.internal.styles.SwipeStyles

@Immutable
data class SwipeDemonstrationSpec(
    val key: String = "",
    val scenario: Scenario = Scenario.ShowEndThenStartActions,
    val pauseBetweenSteps: Duration = SwipeStyles.demonstrationPauseDuration,
    val swipeAnimationSpec: MotionToken = SwipeStyles.demonstrationAnimationSpec
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        parcel.writeString(key)
        parcel.writeString(scenario.name)
        // Stores the pause as a Long count of whole nanoseconds, so 300 ms becomes 300000000, and
        // the creator converts it back with .nanoseconds. Any fractional nanosecond is dropped.
        parcel.writeValue(pauseBetweenSteps.inWholeNanoseconds)
        // The MotionToken goes through writeValue, so its runtime type has to be one that Parcel
        // can write. The creator casts the value it reads back to MotionToken.
        parcel.writeValue(swipeAnimationSpec)
    }

    enum class Scenario {
        ShowStartActions,
        ShowEndActions,
        ShowStartThenEndActions,
        ShowEndThenStartActions
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<SwipeDemonstrationSpec> = object : Parcelable.Creator<SwipeDemonstrationSpec> {
            // Reads in write order: key, scenario name, nanosecond Long, motion token. A null key
            // or scenario throws through !!, and a name that is not in Scenario throws from
            // valueOf.
            override fun createFromParcel(
                parcel: Parcel
            ) = SwipeDemonstrationSpec(
                key = parcel.readString()!!,
                scenario = Scenario.valueOf(parcel.readString()!!),
                pauseBetweenSteps = (parcel.readValue(SwipeDemonstrationSpec::class.java.classLoader) as Long).nanoseconds,
                swipeAnimationSpec = parcel.readValue(SwipeDemonstrationSpec::class.java.classLoader) as MotionToken
            )

            override fun newArray(size: Int) = arrayOfNulls<SwipeDemonstrationSpec?>(size)
        }
    }
}
