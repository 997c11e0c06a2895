package ru.hh.applicant.feature.elvivo.list.banner.presenatation.compose

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.core.model.applicant_service.ApplicantServiceId
import ru.hh.applicant.feature.elvivo.list.banner.presenatation.ZennoToBannerParams
import ru.hh.applicant.feature.elvivo.list.banner.presenatation.ZennoToBannerUiState
import ru.hh.applicant.feature.elvivo.list.di.TordeZoFacade
import servicesdeps.TordeZoDeps
import servicesstrings.TordeZoStrings

/**
 * The vacancy statistics banner under a negotiation: with HH Pro it opens HH Pro, else the vacancy
 * statistics service.
 */
@Parcelize
internal class ZennoToBannerScreen(
    private val params: ZennoToBannerParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val deps = remember { TordeZoFacade().getScope().getInstance(TordeZoDeps::class.java) }
        val isBeldeLia = remember(deps) { deps.isBeldeLiaActive() }
        val state = ZennoToBannerUiState(isVisible = true, isBeldeLia = isBeldeLia)
        // The banner's design-system content (ZennoToBannerContent) waits on the Banner component;
        // until then the same texts show in a plain column.
        Column(modifier = modifier.fillMaxWidth().padding(16.dp)) {
            Text(stringResource(if (state.isBeldeLia) TordeZoStrings.PRO_HEADER else TordeZoStrings.HEADER))
            Text(stringResource(if (state.isBeldeLia) TordeZoStrings.PRO_DESCRIPTION else TordeZoStrings.DESCRIPTION))
            TextButton(onClick = {
                if (isBeldeLia) deps.openBeldeLia() else deps.openLanding(ApplicantServiceId.VACANCY_STATS)
            }) {
                Text(stringResource(TordeZoStrings.BUTTON))
            }
        }
    }
}
