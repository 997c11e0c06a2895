/*
 * Defines a parcelable stack screen that carries the employer scope params and its navigation
 * model. When composed, it opens a dependency scope around its content. The scope binds this
 * screen, its params, the feature, the aggregator and a bottom sheet listener, merged with common
 * modules and HhtmContext.EMPLOYER modules. Inside that scope, the stack's current screen is drawn
 * below the status bar.
 */
package ru.hh.applicant.feature.employer_info.presentation.container

import analytics.HhtmAnalyticsModule
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import bottomsheet.ActionBottomSheetListener
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.stack.StackAction
import com.github.terrakok.modo.stack.StackScreen
import com.github.terrakok.modo.stack.StackState
import common.CommonModule
import hhtm.HhtmContextModule
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.applicant.feature.employer_info.domain.aggregator.EmployerInfoAggregator
import ru.hh.applicant.feature.employer_info.domain.feature.EmployerInfoFeature
import ru.hh.applicant.feature.employer_info.facade.model.EmployerInfoScopeParams
import ru.hh.applicant.feature.employer_info.presentation.employer_info.model.ActionBottomSheetClickListener
import ru.hh.shared.core.di.ModuleMerger
import ru.hh.shared.core.modo.ProvideScope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@Parcelize
class EmployerInfoStackScreen(
    val scopeParams: EmployerInfoScopeParams,
    private val navModel: NavModel<StackState, StackAction>
) : StackScreen(navModel) {

    @Composable
    override fun Content(modifier: Modifier) {
        // Everything composed in the trailing block resolves its dependencies from the scope built
        // by this lambda.
        ProvideScope({
            ModuleMerger(
                module {
                    // Binding the instance itself lets classes in the scope inject the screen that
                    // owns them, alongside its params.
                    bind<EmployerInfoStackScreen>().toInstance(this@EmployerInfoStackScreen)
                    bind<EmployerInfoScopeParams>().toInstance(scopeParams)
                    // Singleton here means one instance per this scope, so the feature and the
                    // aggregator are shared by everything composed inside this screen.
                    bind<EmployerInfoFeature>().singleton()
                    bind<EmployerInfoAggregator>().singleton()
                    // Any request for ActionBottomSheetListener gets
                    // ActionBottomSheetClickListener, also one instance per scope.
                    bind<ActionBottomSheetListener>().toClass<ActionBottomSheetClickListener>().singleton()
                },
                HhtmContextModule(HhtmContext.EMPLOYER),
                CommonModule(),
                HhtmAnalyticsModule(HhtmContext.EMPLOYER)
            )
        }) {
            // Status bar padding keeps the content below the system bar, and SaveableContent draws
            // the stack's current screen with that modifier.
            TopScreenContent(modifier.windowInsetsPadding(WindowInsets.statusBars)) { screenModifier ->
                screen.SaveableContent(screenModifier)
            }
        }
    }
}
