/*
 * Attaches the item's listener to its native ad for as long as the banner stays in composition,
 * and shows whichever of the ad's three texts exist.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.list.ads

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography

/**
 * An ad placed in the results: its texts (title, body, sponsor); the ad's events go to the item's
 * listener while it is shown.
 */
@Composable
fun VacancySearchYandexAdsBanner(
    item: VacancySearchYandexAdsBannerItem,
    modifier: Modifier = Modifier,
) {
    // The effect is keyed on the ad object, so a different ad gets the listener attached anew.
    DisposableEffect(item.nativeAd) {
        item.nativeAd.setNativeAdEventListener(item.closableNativeAdEventListener)
        // On leaving composition or a key change, the listener is cleared, so the old ad stops
        // reporting to this item.
        onDispose { item.nativeAd.setNativeAdEventListener(null) }
    }
    // Assets are read from the ad on every recomposition, not remembered.
    val assets = item.nativeAd.adAssets
    Column(modifier = modifier.fillMaxWidth()) {
        // The order is fixed: title, body, sponsor. Null texts are skipped, so an ad with only a
        // title shows a single line.
        listOf(
            assets.title to AlrorixTextTypography.SubtitleSemibold2,
            assets.body to AlrorixTextTypography.ParagraphRegular3,
            assets.sponsored to AlrorixTextTypography.LabelRegular4,
        ).forEach { (text, typography) ->
            text?.let { AlrorixText(spec = MTextSpec(text = TextRes.fromString(it), typography = typography)) }
        }
    }
}
