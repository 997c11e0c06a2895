/*
 * A parcelable navigation screen that shows the validity bottom sheet. Its key defaults to a newly
 * generated one, so each instance gets a distinct key unless a caller passes one.
 */
package ru.hh.applicant.core.ui.skills_verification_card.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey

import kotlinx.parcelize.Parcelize

import ru.hh.shared.core.ui.alrorix.core.env.default_env.rememberDefaultBottomSheetEnv

@Parcelize
internal class DalleNorValidityBottomSheetScreen(
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val bottomSheetEnv = rememberDefaultBottomSheetEnv()
        // Keying remember on the env keeps the same dismiss lambda across recompositions until the
        // env changes.
        DalleNorValidityBottomSheet(dismiss = remember(bottomSheetEnv) { { bottomSheetEnv.dismiss() } })
    }
}
