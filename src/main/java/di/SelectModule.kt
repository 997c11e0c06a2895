package di

import com.github.terrakok.modo.stack.StackNavContainer
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.domain.SelectFeature
import ru.hh.shared.core.ui.alrorix_suggestions.select.facade.SelectParams
import ru.hh.shared.core.ui.alrorix_suggestions.select.presentation.SelectViewModel
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * One select screen's scope: its params, the stack it sits in, and one feature and view model for
 * the screen.
 */
class SelectModule(selectParams: SelectParams, navContainer: StackNavContainer) : Module() {
    init {
        bind<SelectParams>().toInstance(selectParams)
        bind<AlrorixComponentAnalyticsParams>().toInstance(selectParams.analyticsParams)
        bind<StackNavContainer>().toInstance(navContainer)
        bind<SelectFeature>().singleton()
        bind<SelectViewModel>().singleton()
    }
}
