/*
 * Shows a notification settings screen as a lazy list under a fixed navigation bar. Inside a DI
 * scope that binds the view model as a singleton, the screen subscribes to the view model's UI
 * state and draws one of three branches: the settings content, a network error placeholder with
 * reload, or one blank item. A lifecycle observer calls onAttach on start and onDetach on stop,
 * and it is removed when the effect is disposed. The screen is Parcelable through its screenKey
 * alone, which CREATOR reads back to rebuild it.
 */
package ru.hh.applicant.feature.notification_settings.presentation.main.screens

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.lifecycle.DisposableScreenEffect
import ru.hh.applicant.feature.notification_settings.analytics.NotificationSettingsMainScreenShownAnalytics
import ru.hh.applicant.feature.notification_settings.presentation.main.NotificationSettingsMainViewModel
import ru.hh.applicant.feature.notification_settings.presentation.main.StringResources
import ru.hh.applicant.feature.notification_settings.presentation.main.compose.notificationSettingsContent
import ru.hh.applicant.feature.notification_settings.presentation.model.NotificationSettingsUiState
import ru.hh.shared.core.modo.ProvideScope
import ru.hh.shared.core.modo.ScreenShownAnalytics
import ru.hh.shared.core.mvvm_compose.rememberViewModel
import ru.hh.shared.core.mvvm_compose.subscribeAsState
import ru.hh.shared.core.ui.compose_semantics.properties.semanticsListLength
import ru.hh.shared.core.ui.alrorix.component.lazy_list.rememberAlrorixLazyListSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSize
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.rememberStaticNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.template.scaffold.AlrorixLazyColumnScaffold
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import ru.hh.shared.core.ui.alrorix_integration.placeholder.NetworkErrorPlaceholder
import ru.hh.shared.core.utils.android.findAppCompatActivity
import ru.hh.shared.core.utils.android.intent.openAppNotificationSettings
import ru.hh.shared.core.utils.kotlin.converter.orZero
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The default argument makes a new key for each new instance, while a restored instance keeps the
 * key it was parcelled with.
 */
internal class NotificationSettingsMainScreen(override val screenKey: ScreenKey = generateScreenKey()) : Screen {

  @Composable
  override fun Content(modifier: Modifier) {
    // Binding the view model as a singleton means every lookup within this scope gets the same
    // instance.
    ProvideScope({ module { bind<NotificationSettingsMainViewModel>().singleton() } }) {
      val lazyListState = rememberLazyListState()
      val context = LocalContext.current
      // derivedStateOf only notifies readers when canScrollBackward flips, not on each scroll
      // offset, so the navigation bar spec recomposes only when the list leaves or returns to its
      // top.
      val showDivider by remember { derivedStateOf(lazyListState::canScrollBackward) }

      val viewModel = rememberViewModel<NotificationSettingsMainViewModel>()
      // buildUiState() gives the first frame a state before the observable emits.
      val state by viewModel.uiStateObservable.subscribeAsState(viewModel.buildUiState())
      val lifecycleOwner = LocalLifecycleOwner.current

      // The analytics object is fetched from the scope that ProvideScope opened.
      ScreenShownAnalytics { diScope.getInstance(NotificationSettingsMainScreenShownAnalytics::class.java) }

      AlrorixLazyColumnScaffold(
        modifier = modifier.fillMaxSize(),
        navigationBarSpec = rememberStaticNavigationBarSpec(
          title = TextRes.fromRes(StringResources.title),
          size = NavigationBarTitleSize.Standard,
          isVisible = showDivider
        ),
        lazyListModifier = Modifier.semantics {
          testTag = "notification_settings_main_lazy_list"

          // Error and Empty fail the safe cast, so orZero gives 0. A Content state with 5 items
          // reports 5.
          val itemsCount = (state as? NotificationSettingsUiState.Content)?.items?.size.orZero()
          semanticsListLength(itemsCount)
        },
        lazyListSpec = rememberAlrorixLazyListSpec(
          state = lazyListState,
          contentPadding = SpacingPaddingValues(
            start = AlrorixBaseSpacings.Space4X,
            end = AlrorixBaseSpacings.Space4X,
            bottom = AlrorixBaseSpacings.Space1X
          ),
          verticalArrangement = Arrangement.SpaceBetween
        )
      ) {
        // The delegated state is copied into a local val so the is-checks can smart-cast it.
        when (val uiState = state) {
          is NotificationSettingsUiState.Content -> {
            notificationSettingsContent(
              uiState,
              viewModel::onSubscriptionToggled,
              viewModel::openOtherNotifications,
              viewModel::onLinkClick
            ) {
              // This trailing lambda opens the system notification settings for the app. If no
              // AppCompatActivity is found from the context, nothing happens.
              context.findAppCompatActivity()?.openAppNotificationSettings()
            }
          }
          is NotificationSettingsUiState.Error -> item(key = "notification_settings_error_key") {
            // The placeholder's reload action goes straight to the view model.
            NetworkErrorPlaceholder(uiState.errorPlaceholderState, viewModel::onReloadRequested)
          }
          is NotificationSettingsUiState.Empty -> {
            // The Empty state still emits one keyed item, but it has no content.
            item(key = "notification_settings_loading_key") {
            }
          }
        }
      }

      // Attaches the view model while the screen is started
      DisposableScreenEffect {
        // The view model is attached while the screen is started: attaching loads the settings.
        val observer = LifecycleEventObserver { _, event ->
          when (event) {
            // Each time the screen returns to started, onAttach runs again.
            Lifecycle.Event.ON_START -> viewModel.onAttach()
            // Stopping detaches, so the view model is attached only between start and stop.
            Lifecycle.Event.ON_STOP -> viewModel.onDetach()
            else -> Unit
          }
        }
        // A lifecycle that is already started sends ON_START to a newly added observer, so
        // onAttach still runs when the effect starts late.
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
          // Removing the observer sends no ON_STOP, so disposal alone does not call onDetach.
          lifecycleOwner.lifecycle.removeObserver(observer)
        }
      }
    }
  }

  /**
   * The parcel holds no file descriptors.
   */
  override fun describeContents() = 0
  /**
   * Only the key is written. createFromParcel must read the same single value back.
   */
  override fun writeToParcel(out: Parcel, flags: Int) = out.writeParcelable(this.screenKey, flags)

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<NotificationSettingsMainScreen> = object : Parcelable.Creator<NotificationSettingsMainScreen> {
      override fun createFromParcel(parcel: Parcel) =
        NotificationSettingsMainScreen(
          parcel.readParcelable<ScreenKey>(NotificationSettingsMainScreen::class.java.classLoader)!!
        )

      // Parcelable arrays start filled with nulls.
      override fun newArray(size: Int) = arrayOfNulls<NotificationSettingsMainScreen>(size)
    }
  }
}
