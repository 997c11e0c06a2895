/*
 * Shows a bottom sheet that offers a paid upgrade for resume auto-update, backed by a view model
 * resolved from a per-screen DI scope. The screen class sets up the scope, the view model's
 * lifecycle and navigation, then passes two callbacks to a stateless content composable. Buying
 * calls activate. The close button and a sheet dismissal both call dismiss, and the button also
 * pops the stack.
 */
package ru.hh.applicant.feature.elvivo.dialogs.auto_update.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import com.github.terrakok.modo.model.OnScreenRemoved
import com.github.terrakok.modo.stack.LocalStackNavigation
import com.github.terrakok.modo.stack.back
import commonres.ErrorStringRes
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.elvivo.dialogs.DialogStringIdentifiers
import ru.hh.applicant.feature.elvivo.dialogs.auto_update.presentation.AutoUpdateResumeDialogScreenViewModel
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.modo.rememberScreenScope
import ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated.BottomSheetScreenV1
import ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated.OnBottomSheetDismissEffect
import ru.hh.shared.core.ui.alrorix.component.AlrorixSpacer
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.component.title.AlrorixTitle
import ru.hh.shared.core.ui.alrorix.component.title.TitleSpec

/**
 * The auto-update sheet shown while HH Pro is on offer: buying HH Pro activates it, closing the sheet
 * (its button or a swipe) dismisses it.
 */
@Parcelize
class AutoUpdateResumeBeldeLiaBottomSheet(
    override val screenKey: ScreenKey = generateScreenKey()
) : BottomSheetScreenV1(screenKey, true) {

    @Composable
    override fun BottomSheetContent() {
        // Builds this screen's scope from the enclosing DI scope found in LocalDiScope.
        val screenScope = rememberScreenScope(LocalDiScope.current)
        // Rebinds LocalDiScope so that any composable below resolves dependencies from this
        // screen's scope rather than the parent's.
        CompositionLocalProvider(LocalDiScope provides screenScope) {
            // remember keeps one view model instance across recompositions; without it, every
            // recomposition would fetch the view model from the scope again.
            val viewModel: AutoUpdateResumeDialogScreenViewModel = remember {
                screenScope.getInstance(AutoUpdateResumeDialogScreenViewModel::class.java)
            }
            LifecycleScreenEffect { ViewModelLifecycleObserver(viewModel) }
            // Calls onCleared when the screen is removed from navigation, so the view model's
            // cleanup is tied to the screen rather than to recomposition.
            OnScreenRemoved(tag = "viewModel") { viewModel.onCleared() }
            // Read here, during composition, because the close lambda runs later outside
            // composition and cannot read a CompositionLocal itself.
            val stackNavigation = LocalStackNavigation.current

            // The close handler calls dismiss first and then navigates back, so dismiss runs while
            // the screen is still on the stack.
            AutoUpdateResumeBottomSheetContent(
                onBuyBeldeLiaButtonClick = viewModel::activate,
                onCloseClick = {
                    viewModel.dismiss()
                    stackNavigation.back()
                },
            )

            // Routes a sheet dismissal that does not go through the close button to the same
            // dismiss method.
            OnBottomSheetDismissEffect(viewModel::dismiss)
        }
    }
}

/**
 * Stateless layout: all behaviour comes from the two callbacks, so it can be rendered without a
 * view model.
 */
@Composable
private fun AutoUpdateResumeBottomSheetContent(
    onBuyBeldeLiaButtonClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Title and subtitle share one centered, medium-sized title block, inset a further 16dp on
        // each side.
        AlrorixTitle(
            spec = TitleSpec(
                TitleSpec.TitleText(
                    TextRes.fromRes(DialogStringIdentifiers.AUTO_UPDATE_RESUME_TITLE),
                ),
                TitleSpec.TitleText(
                    TextRes.fromRes(DialogStringIdentifiers.AUTO_UPDATE_RESUME_HH_PRO_DESCRIPTION),
                ),
                TitleSpec.Size.Medium,
                TitleSpec.TitleAlignment.Center,
            ),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
        )
        AlrorixSpacer(24.dp)
        // Primary neutral button that starts the purchase through the activate callback.
        AlrorixButton(
            spec = ButtonSpec(
                ButtonSpec.State(
                    TextRes.fromRes(DialogStringIdentifiers.AUTO_UPDATE_RESUME_BUY_BUTTON)
                ),
                ButtonSpec.Style.Neutral,
                ButtonSpec.Mode.Primary,
                ButtonSpec.Size.Medium
            ),
            onClick = onBuyBeldeLiaButtonClick,
            modifier = Modifier.fillMaxWidth()
        )
        AlrorixSpacer(12.dp)
        // Secondary button that reuses the shared close string; it triggers both dismiss and back
        // navigation.
        AlrorixButton(
            spec = ButtonSpec(
                ButtonSpec.State(
                    TextRes.fromRes(ErrorStringRes.CLOSE)
                ),
                ButtonSpec.Style.Neutral,
                ButtonSpec.Mode.Secondary,
                ButtonSpec.Size.Medium
            ),
            onClick = onCloseClick,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
