package motion

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize

/**
 * How long a design-system animation runs.
 */
@Immutable
@Parcelize
data class MotionToken(val durationMillis: Int) : Parcelable
