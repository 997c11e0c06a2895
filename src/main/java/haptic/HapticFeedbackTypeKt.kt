package haptic

import android.os.Build
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

// Uses the platform reject feedback (17) from API 30, a keyboard tap (3) before that.
fun HapticFeedbackType.Companion.rejectFeedbackType(): HapticFeedbackType =
    HapticFeedbackType(if (Build.VERSION.SDK_INT >= 30) 17 else 3)
