/*
 * Hosts the resume flow as a saveable navigation stack rooted at ResumeScreen, and renders it
 * inside a dependency scope built from this screen's params.
 */
package ru.hh.applicant.feature.resume.presentation.screens.root

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.stack.StackScreen
import com.github.terrakok.modo.stack.StackNavModel
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.core.model.profile.ResumeProfileParams
import ru.hh.applicant.feature.resume.presentation.screens.resume.ResumeScreen
import ru.hh.applicant.feature.resume.presentation.screens.resume.ResumeViewModel
import ru.hh.shared.core.modo.ProvideScope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * Parcelize stores the constructor property, so params is restored with the screen and the scope
 * below can be rebuilt from it.
 */
@Parcelize
class ResumeRootScreen(private val params: ResumeProfileParams) : StackScreen(StackNavModel(ResumeScreen())) {

  @Composable
  override fun Content(modifier: Modifier) {
    // Child scope exposes the profile params and a shared ResumeViewModel to the stack's screens
    ProvideScope({
      module {
        bind<ResumeProfileParams>().toInstance(params)
        // Bound as a singleton, the view model is created once per scope.
        bind<ResumeViewModel>().singleton()
      }
    }) {
      // Rendered inside the scope so the stack's screens can resolve these bindings.
      TopScreenContent(modifier)
    }
  }
}
