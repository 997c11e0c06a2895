package ru.hh.android.feature.root

import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * How long the splash stays at least, so that it doesn't flash when the start is quick.
 */
@InjectConstructor
class SplashScreenTimeProvider(
    private val schedulersProvider: SchedulersProvider,
) {

    fun splashDelay(): Completable =
        Completable.timer(SPLASH_MIN_DURATION_MS, TimeUnit.MILLISECONDS, schedulersProvider.computation())

    private companion object {
        const val SPLASH_MIN_DURATION_MS = 300L
    }
}
