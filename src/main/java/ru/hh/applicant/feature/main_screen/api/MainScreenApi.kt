/*
 * Contract for the main screen: its navigation target, plus setting and observing its shown flag.
 */
package ru.hh.applicant.feature.main_screen.api

import io.reactivex.Observable
import ru.hh.shared.core.ui.framework.navigation.Screen

interface MainScreenApi {

    fun observeShown(): Observable<Boolean>
    fun getNavigation(): Screen
    fun setShown(wasShown: Boolean)
}
