package ru.hh.shared.core.push.notification_ui.presentation

import android.content.Context
import android.content.Intent
import android.provider.Settings
import banner.BannerEvent
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import ru.hh.shared.core.mvvm.viewmodel.experimental.plugin.ViewModelPlugin
import ru.hh.shared.core.push.notification_ui.facade.NotificationBannerType
import toothpick.InjectConstructor

/**
 * The part of a view model that handles the notifications banner: its button opens the app's notification settings
 * on the device; each press or close is told in [observeEvents], so the screen can look again at the settings.
 */
@InjectConstructor
class NotificationBannerViewModelPlugin(
    private val context: Context,
) : ViewModelPlugin {

    private val events = PublishSubject.create<BannerEvent>()

    fun observeEvents(): Observable<BannerEvent> = events.hide()

    fun onBannerAction(bannerType: NotificationBannerType) {
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        events.onNext(BannerEvent.ActionClicked(bannerType))
    }

    fun onBannerDismiss(bannerType: NotificationBannerType) {
        events.onNext(BannerEvent.Dismissed(bannerType))
    }

    override fun onFirstAttach() = Unit

    override fun onAttach() = Unit

    override fun onDetach() = Unit

    override fun onCleared() {
        events.onComplete()
    }
}
