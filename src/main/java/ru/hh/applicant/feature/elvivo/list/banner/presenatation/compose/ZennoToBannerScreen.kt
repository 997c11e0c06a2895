package ru.hh.applicant.feature.elvivo.list.banner.presenatation.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.elvivo.list.banner.presenatation.ZennoToBannerParams
import ru.hh.applicant.feature.elvivo.list.banner.presenatation.ZennoToBannerViewModel
import ru.hh.applicant.feature.elvivo.list.di.TordeZoFacade
import com.github.terrakok.modo.model.OnScreenRemoved
import ru.hh.shared.core.modo.rememberScreenScope
import ru.hh.shared.core.mvvm_compose.subscribeAsState
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The vacancy statistics banner under a negotiation, in the services feature's scope: with HH Pro it
 * leads to the services list, else to the vacancy statistics service, or to the vacancy's summary once
 * the service is active. It shows once the services are known, and reloads them on return after a click.
 */
@Parcelize
internal class ZennoToBannerScreen(
    private val params: ZennoToBannerParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val scope = rememberScreenScope(TordeZoFacade().getScope()) {
            module {
                bind<ZennoToBannerParams>().toInstance(params)
                bind<ZennoToBannerViewModel>().singleton()
            }
        }
        val viewModel = remember(scope) { scope.getInstance(ZennoToBannerViewModel::class.java) }
        LaunchedEffect(viewModel) { viewModel.onFirstAttach() }
        OnScreenRemoved(tag = "viewModel") { viewModel.clear() }
        val lifecycleOwner = LocalLifecycleOwner.current
        DisposableEffect(lifecycleOwner, viewModel) {
            val observer = LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_RESUME) viewModel.refreshServices()
            }
            lifecycleOwner.lifecycle.addObserver(observer)
            onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
        }
        val state by viewModel.uiStateObservable.subscribeAsState(viewModel.currentUiState)
        if (state.isVisible) {
            LaunchedEffect(Unit) { viewModel.trackBannerShown() }
            ZennoToBannerContent(state = state, onClick = viewModel::onBannerClick, modifier = modifier)
        }
    }
}
