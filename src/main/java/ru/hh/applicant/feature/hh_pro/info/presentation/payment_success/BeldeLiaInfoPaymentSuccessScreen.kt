/*
 * Shows the payment-success bottom sheet and reports it to analytics each time the host lifecycle
 * starts. It clears the current analytics screen both on stop and when the content leaves
 * composition. The sheet is closed through the default bottom-sheet environment's dismiss. The
 * screen key is its only saved state: writeToParcel stores it and CREATOR restores it, so a
 * recreated screen keeps the same key.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.payment_success

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import analytics.AnalyticsContext
import ru.hh.applicant.feature.hh_pro.info.analytics.BeldeLiaActivatedAnalytics
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.ui.alrorix.core.env.default_env.rememberDefaultBottomSheetEnv
import ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated.BottomSheetScreenV1

internal class BeldeLiaInfoPaymentSuccessScreen(
    public override val screenKey: ScreenKey = generateScreenKey()
) : BottomSheetScreenV1(screenKey) {
    @Composable
    override fun BottomSheetContent() {
        val diScope = LocalDiScope.current
        // remember keyed on diScope looks up the analytics object once and keeps it across
        // recompositions until LocalDiScope changes.
        val analytics: ScreenAnalytics = remember(diScope) { diScope.getInstance(BeldeLiaActivatedAnalytics::class.java, null) }
        val extraData = emptyMap<String, Any>()

        // Reports the screen as shown while it is started
        val lifecycleOwner = LocalLifecycleOwner.current
        // Keyed on Unit, so the observer is added once when the content enters composition and
        // removed when it leaves.
        DisposableEffect(Unit) {
            val observer = LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_START -> analytics.trackScreenShown(extraData)
                    // Clears the current screen on stop so a sheet in the background does not stay
                    // recorded as current.
                    Lifecycle.Event.ON_STOP -> AnalyticsContext.clearCurrentScreen()
                    else -> {}
                }
            }
            // addObserver replays events up to the current state, so a sheet composed while
            // already started gets ON_START at once and is reported.
            lifecycleOwner.lifecycle.addObserver(observer)
            // Clearing again here covers the sheet leaving composition without an ON_STOP, such as
            // a dismiss while the host is still started.
            onDispose {
                AnalyticsContext.clearCurrentScreen()
                lifecycleOwner.lifecycle.removeObserver(observer)
            }
        }

        val bottomSheetEnv = rememberDefaultBottomSheetEnv()
        // Remembered per environment so the content receives the same lambda across
        // recompositions.
        val hideBottomSheet: () -> Unit = remember(bottomSheetEnv) { bottomSheetEnv::dismiss }
        BeldeLiaInfoPaymentSuccessContent(hideBottomSheet)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The key is the only value written; createFromParcel reads it back as the sole field.
        parcel.writeParcelable(screenKey, flags)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BeldeLiaInfoPaymentSuccessScreen> {
            override fun createFromParcel(parcel: Parcel): BeldeLiaInfoPaymentSuccessScreen =
                BeldeLiaInfoPaymentSuccessScreen(
                    parcel.readParcelable<ScreenKey>(BeldeLiaInfoPaymentSuccessScreen::class.java.classLoader)!!
                )

            override fun newArray(size: Int): Array<BeldeLiaInfoPaymentSuccessScreen?> = arrayOfNulls(size)
        }
    }
}
