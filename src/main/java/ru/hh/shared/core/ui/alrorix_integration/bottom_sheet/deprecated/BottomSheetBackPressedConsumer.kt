package ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated

import com.github.terrakok.modo.ScreenKey
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import javax.inject.Singleton
import toothpick.InjectConstructor

/**
 * The bottom sheets that may not be closed by a back press right now, by their screen keys. A back
 * press on such a sheet is consumed and told to its observers instead.
 */
@Singleton
@InjectConstructor
class BottomSheetBackPressedConsumer {

    private val notDismissible = BehaviorSubject.createDefault(emptySet<ScreenKey>())
    private val backPresses = PublishSubject.create<ScreenKey>().toSerialized()

    @Synchronized
    fun setDismissible(forBottomSheetKey: ScreenKey, isDismissible: Boolean) {
        val keys = notDismissible.value.orEmpty()
        notDismissible.onNext(if (isDismissible) keys - forBottomSheetKey else keys + forBottomSheetKey)
    }

    fun observeDismissible(forBottomSheetKey: ScreenKey): Observable<Boolean> =
        notDismissible.map { forBottomSheetKey !in it }.distinctUntilChanged()

    fun observeBackPressed(forBottomSheetKey: ScreenKey): Observable<Unit> =
        backPresses.filter { it == forBottomSheetKey }.map { }

    /** The sheet keyed by the [screenKey] string: while its subscriber is active, a back press is told to it instead of closing it. */
    fun setSubscriberActive(screenKey: String, isSubscriberActive: Boolean) =
        setDismissible(ScreenKey(screenKey), isDismissible = !isSubscriberActive)

    /** The sheet keyed by the [screenKey] string closes on a back press again. */
    fun removeSubscriber(screenKey: String) = setDismissible(ScreenKey(screenKey), isDismissible = true)

    fun observeBackPressed(screenKey: String): Observable<Unit> = observeBackPressed(ScreenKey(screenKey))

    /**
     * The sheet's back press: false when the sheet may close; else it is told to the sheet's
     * observers, and true.
     */
    fun onBackPressed(forBottomSheetKey: ScreenKey): Boolean {
        if (forBottomSheetKey !in notDismissible.value.orEmpty()) return false
        backPresses.onNext(forBottomSheetKey)
        return true
    }
}
