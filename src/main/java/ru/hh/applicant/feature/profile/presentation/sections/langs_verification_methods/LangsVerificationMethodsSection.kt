/*
 * Declares a Modo screen that shows the skills and languages verification card in the profile. It
 * opens a child DI scope that binds its view model as a singleton, then takes the view model from
 * that scope. It collects the view model's UI state and hands it, with the view model's two click
 * handlers, to the shared card composable.
 */
package ru.hh.applicant.feature.profile.presentation.sections.langs_verification_methods

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.skills_verification.presentation.DalleNorCardUiComposeModel
import ru.hh.shared.core.modo.ProvideScope
import ru.hh.shared.core.mvvm_compose.collectViewState
import ru.hh.shared.core.mvvm_compose.rememberViewModel
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The profile section with the card of the applicant's skills and languages verifications: a tap on
 * its validity line opens the validity sheet, its button the verification methods.
 */
@Parcelize
class LangsVerificationMethodsSection(
    override val screenKey: ScreenKey = generateScreenKey()
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        // The singleton binding in this module makes every lookup of the view model within this
        // scope return one instance.
        ProvideScope({ module { bind<LangsVerificationMethodsSectionViewModel>().singleton() } }) {
            val viewModel = rememberViewModel<LangsVerificationMethodsSectionViewModel>()
            // spec follows the view model's UI state stream, so the card redraws whenever the view
            // model emits.
            val spec by collectViewState(viewModel, viewModel.getUiState())
            // Taps on the validity line and on the card are routed to the view model, which
            // decides what to open.
            DalleNorCardUiComposeModel(
                spec = spec,
                onValidityClick = viewModel::onValidityInfoClick,
                onCardClick = viewModel::onMethodsListClick,
            ).Content(modifier)
        }
    }
}
