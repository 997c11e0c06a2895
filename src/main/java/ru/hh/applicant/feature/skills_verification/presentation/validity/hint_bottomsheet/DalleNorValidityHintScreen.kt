package ru.hh.applicant.feature.skills_verification.presentation.validity.hint_bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.core.ui.skills_verification_card.ui.DalleNorValidityBottomSheet
import ru.hh.shared.core.ui.alrorix.core.env.default_env.rememberDefaultBottomSheetEnv

/**
 * The hint on how long a skill verification stays valid, shown in a bottom sheet when the
 * verification flow ends; its button closes it.
 */
@Parcelize
class DalleNorValidityHintScreen(
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val bottomSheetEnv = rememberDefaultBottomSheetEnv()
        DalleNorValidityBottomSheet(dismiss = remember(bottomSheetEnv) { { bottomSheetEnv.dismiss() } })
    }
}
