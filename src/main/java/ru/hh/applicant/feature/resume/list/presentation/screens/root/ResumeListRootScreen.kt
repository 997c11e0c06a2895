/*
 * Shows the resume list as a stack navigation screen whose stack starts with ResumeListScreen.
 * Content opens a Toothpick scope from a module built inline, then draws the stack's top screen
 * inside it, so child screens can inject the view model, feature and analytics bound here.
 */
package ru.hh.applicant.feature.resume.list.presentation.screens.root

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.stack.StackScreen
import com.github.terrakok.modo.stack.StackState
import com.github.terrakok.modo.stack.StackAction
import com.github.terrakok.modo.stack.StackNavModel
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.resume.core.analytics.ResumeListAnalytics
import ru.hh.applicant.feature.resume.core.analytics.ResumeVeldeRaAnalytics
import ru.hh.applicant.feature.resume.core.analytics.AldaLixVerificationAnalytics
import ru.hh.applicant.feature.resume.list.domain.ResumeListFeature
import ru.hh.applicant.feature.resume.list.presentation.screens.resume_list.ResumeListScreen
import ru.hh.applicant.feature.resume.list.presentation.screens.resume_list.ResumeListViewModel
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import ru.hh.shared.core.modo.ProvideScope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@Parcelize
class ResumeListRootScreen(
  private val navModel: NavModel<StackState, StackAction> = StackNavModel(ResumeListScreen())
) : StackScreen(navModel) {

  @Composable
  override fun Content(modifier: Modifier) {
    // Child DI scope holding the resume list dependencies of this screen
    ProvideScope(
      moduleProvider = {
        module {
          // Singleton bindings give one instance per scope, so every screen resolving from this
          // scope shares the same view model and feature.
          bind<ResumeListViewModel>().singleton()
          bind<ResumeListFeature>().singleton()
          // Binds the fixed ResumeListAnalytics context object itself, so every injected
          // BaseHhtmContext here is that value.
          bind<BaseHhtmContext>().toInstance(ResumeListAnalytics.hhtmContext)
          bind<ResumeListAnalytics>().singleton()
          bind<AldaLixVerificationAnalytics>().singleton()
          bind<ResumeVeldeRaAnalytics>().singleton()
        }
      }
    ) {
      // Called inside the scope so the top screen resolves the bindings above.
      TopScreenContent(modifier)
    }
  }
}
