/*
 * Shows a bottom-sheet screen whose button text and tap handlers come from a converter resolved
 * from a dependency-injection scope the screen builds for itself. That scope is a child of the
 * facade's scope and binds the screen params, the intro analytics and the converter. A lifecycle
 * observer sends the screen-shown event on start and clears the current analytics screen on stop
 * and on dispose. The close tap runs the converter's close handler and then hides the sheet.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.bs_about_auto_response

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey

import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize

import ru.hh.applicant.feature.negotiation.auto_response.analytics.AutoResponseIntroAnalytics
import ru.hh.applicant.feature.negotiation.auto_response.facade.AutoResponseFacade
import ru.hh.shared.core.analytics.api.model.ScreenAnalytics
import ru.hh.shared.core.modo.LocalDiScope as LocalModoScope
import ru.hh.shared.core.modo.ProvideScopeContentScope
import ru.hh.shared.core.modo.createScreenScope as rememberScope
import ru.hh.shared.core.modo.scopeOf
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetState

import analytics.AnalyticsContext

import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * Parcelable so the screen and its params can be saved and restored; each new instance gets a
 * freshly generated key unless one is passed in.
 */
@Parcelize
class AboutAutoResponseDialogScreen(
  private val params: AboutAutoResponseMainButtonParams,
  override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

  @OptIn(ExperimentalFoundationApi::class)
  @Composable
  override fun Content(modifier: Modifier) {
    val sheetState = LocalBottomSheetState.current
    val coroutineScope = rememberCoroutineScope()

    // Screen shown analytics: reported on lifecycle start, cleared on stop and on dispose
    val modoScope = LocalModoScope.current
    // Resolved from the scope provided above this screen, not from the content scope built below;
    // it is looked up again only when that outer scope changes.
    val analytics: ScreenAnalytics = remember(modoScope) {
      modoScope.getInstance(AutoResponseIntroAnalytics::class.java, null)
    }
    val extraData = emptyMap<String, Any>()
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on Unit, so the observer is registered once per entry into composition; if the
    // lifecycle has already started, adding it still delivers ON_START, so the shown event is sent
    // at once.
    DisposableEffect(Unit) {
      val observer = LifecycleEventObserver { _, event ->
        when (event) {
          Lifecycle.Event.ON_START -> analytics.sendScreenShownEvent(extraData)
          Lifecycle.Event.ON_STOP -> AnalyticsContext.clearCurrentScreen()
          else -> Unit
        }
      }
      lifecycleOwner.lifecycle.addObserver(observer)
      onDispose {
        // Also cleared here because leaving composition does not always emit ON_STOP first.
        AnalyticsContext.clearCurrentScreen()
        lifecycleOwner.lifecycle.removeObserver(observer)
      }
    }

    val facadeScope = AutoResponseFacade().createScope()
    // Keyed on this screen so the same module factory is reused; wrapping it in a lambda defers
    // building the bindings until the scope is created.
    val moduleProvider = remember(this) {
      {
        module {
          bind<AboutAutoResponseMainButtonParams>().toInstance(params)
          bind<AutoResponseIntroAnalytics>()
          bind<AboutAutoResponseUiConverter>()
        }
      }
    }
    // Child scope of the facade scope with this screen's bindings
    val contentScope = rememberScope(this, facadeScope, moduleProvider)
    val provideScopeContentScope = remember(contentScope) { ProvideScopeContentScope(contentScope) }

    CompositionLocalProvider(LocalModoScope provides contentScope) {
      with(provideScopeContentScope) {
        // Looked up once; if no scope is registered for this screen it stays null, the button text
        // is null and both taps do nothing.
        val modoUiConverter = remember {
          scopeOf(this@AboutAutoResponseDialogScreen)?.getInstance(AboutAutoResponseUiConverter::class.java, null)
        }

        // Overscroll is turned off for the sheet content
        CompositionLocalProvider(
          LocalOverscrollConfiguration provides null,
        ) {
          AboutAutoResponseSheet(
            buttonText = modoUiConverter?.getButtonText(),
            onActionButtonTap = remember {
              { modoUiConverter?.getActionButtonClick(this@AboutAutoResponseDialogScreen)?.invoke() }
            },
            onCloseButtonTap = remember {
              {
                modoUiConverter?.getCloseButtonClick()?.invoke()
                // Hiding runs in the composition's coroutine scope, started only after the
                // converter's close handler has returned.
                coroutineScope.launch { sheetState.hide() }
              }
            },
            modifier = modifier,
          )
        }
      }
    }
  }
}
