/*
 * Implements the main screen contract with one fixed navigation object and an in-memory shown
 * flag.
 */
package ru.hh.applicant.feature.main_screen.api

import androidx.fragment.app.Fragment
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import ru.hh.applicant.feature.main_screen.ui.MainScreenFragment
import ru.hh.shared.core.ui.framework.navigation.Screen
import toothpick.InjectConstructor

@InjectConstructor
class MainScreenApiImpl : MainScreenApi {

    private val navigation: Screen = MainScreenNavigation()
    /**
     * BehaviorSubject gives each new subscriber the latest flag, and nothing before the first
     * setShown; serializing lets setShown be called from several threads.
     */
    private val shownSubject: Subject<Boolean> = BehaviorSubject.create<Boolean>().toSerialized()

    override fun observeShown(): Observable<Boolean> = shownSubject

    override fun getNavigation(): Screen  = navigation

    override fun setShown(wasShown: Boolean) = shownSubject.onNext(wasShown)

    /**
     * Builds a new fragment on every createFragment call.
     */
    private class MainScreenNavigation: Screen {
        override fun createFragment(): Fragment = MainScreenFragment.create()
    }
}
