package ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated

import com.github.terrakok.modo.ScreenKey
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Singleton
import toothpick.InjectConstructor

/**
 * The bottom sheets that may not be closed by a back press or a swipe right now, by their screen
 * keys. A back press on such a sheet is consumed and told to its observers instead.
 */
@Singleton
@InjectConstructor
class BottomSheetBackPressedConsumer {

    private val notDismissible: MutableSet<ScreenKey> = ConcurrentHashMap.newKeySet()
    private val backPresses = PublishSubject.create<ScreenKey>().toSerialized()

    fun setDismissible(forBottomSheetKey: ScreenKey, isDismissible: Boolean) {
        if (isDismissible) notDismissible.remove(forBottomSheetKey) else notDismissible.add(forBottomSheetKey)
    }

    fun isDismissible(forBottomSheetKey: ScreenKey): Boolean = forBottomSheetKey !in notDismissible

    fun observeBackPressed(forBottomSheetKey: ScreenKey): Observable<Unit> =
        backPresses.filter { it == forBottomSheetKey }.map { }

    /**
     * The sheet's back press: false when the sheet may close; else it is told to the sheet's
     * observers, and true.
     */
    fun onBackPressed(forBottomSheetKey: ScreenKey): Boolean {
        if (isDismissible(forBottomSheetKey)) return false
        backPresses.onNext(forBottomSheetKey)
        return true
    }
}
