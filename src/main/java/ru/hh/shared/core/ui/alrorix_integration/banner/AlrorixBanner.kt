/*
 * Renders a design-system Banner and attaches optional analytics to it. AlrorixBanner only spreads
 * a BannerSpec into AlrorixBannerFull. AlrorixBannerFull decides whether a BannerAnalyticsTracker
 * exists and wraps every Banner callback so the matching analytics event goes out before the
 * caller's callback runs. The shown event is hooked through the onShown modifier, and no events
 * are sent when analyticsParams is not Default.
 */
package ru.hh.shared.core.ui.alrorix_integration.banner

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import ru.hh.shared.core.ui.design_system.core.onShown
import ru.hh.shared.core.ui.alrorix.component.banner.Banner
import ru.hh.shared.core.ui.alrorix.component.banner.BannerDefaults
import ru.hh.shared.core.ui.alrorix.component.banner.BannerSpec
import ru.hh.shared.core.ui.alrorix.component.card.CardSpec

/**
 * Unpacks the spec into AlrorixBannerFull. A null callback still gets its analytics event sent on
 * click when analyticsParams is Default.
 */
@Composable
fun AlrorixBanner(
    spec: BannerSpec,
    modifier: Modifier = Modifier,
    onActionClick: (() -> Unit)? = null,
    onFirstButtonClick: (() -> Unit)? = null,
    onSecondButtonClick: (() -> Unit)? = null,
    analyticsParams: BannerAnalyticsParams = BannerAnalyticsParams.None,
) {
    AlrorixBannerFull(
        descriptionTextSpec = spec.descriptionTextSpec,
        modifier = modifier,
        headerTextSpec = spec.headerTextSpec,
        cardSpec = spec.cardSpec,
        actionSpec = spec.actionSpec,
        firstButtonSpec = spec.firstButtonSpec,
        secondButtonSpec = spec.secondButtonSpec,
        onActionClick = onActionClick,
        onFirstButtonClick = onFirstButtonClick,
        onSecondButtonClick = onSecondButtonClick,
        analyticsParams = analyticsParams,
    )
}

/**
 * Takes the banner parts one by one, so a caller can build a banner without a BannerSpec. Only
 * descriptionTextSpec is required, and cardSpec falls back to BannerDefaults.cardSpec.
 */
@Composable
fun AlrorixBannerFull(
    descriptionTextSpec: BannerSpec.BannerTextSpec,
    modifier: Modifier = Modifier,
    headerTextSpec: BannerSpec.BannerTextSpec? = null,
    cardSpec: CardSpec = BannerDefaults.cardSpec,
    actionSpec: BannerSpec.BannerActionSpec? = null,
    firstButtonSpec: BannerSpec.BannerButtonSpec? = null,
    secondButtonSpec: BannerSpec.BannerButtonSpec? = null,
    onActionClick: (() -> Unit)? = null,
    onFirstButtonClick: (() -> Unit)? = null,
    onSecondButtonClick: (() -> Unit)? = null,
    analyticsParams: BannerAnalyticsParams = BannerAnalyticsParams.None,
) {
    // Analytics are only sent for banners with default analytics params
    val analyticsTracker = remember(analyticsParams) {
        (analyticsParams as? BannerAnalyticsParams.Default)?.let { BannerAnalyticsTracker(it) }
    }
    // Button labels are resolved here during composition, so the click lambdas capture plain
    // strings. A missing button spec or label gives null, which the tracker reports as an empty
    // string.
    val firstButtonText = firstButtonSpec?.label?.asString()
    val secondButtonText = secondButtonSpec?.label?.asString()
    // Banner always gets non-null click lambdas, even when the caller passed null. Each lambda
    // calls the tracker first and then the caller's callback if there is one; with no tracker,
    // only the callback runs.
    Banner(
        descriptionTextSpec = descriptionTextSpec,
        modifier = modifier.onShown { analyticsTracker?.sendShownEvent() },
        headerTextSpec = headerTextSpec,
        cardSpec = cardSpec,
        actionSpec = actionSpec,
        firstButtonSpec = firstButtonSpec,
        secondButtonSpec = secondButtonSpec,
        onActionClick = {
            analyticsTracker?.sendCloseEvent()
            onActionClick?.invoke()
        },
        onFirstButtonClick = {
            analyticsTracker?.sendPrimaryClickEvent(firstButtonText)
            onFirstButtonClick?.invoke()
        },
        onSecondButtonClick = {
            analyticsTracker?.sendSecondaryClickEvent(secondButtonText)
            onSecondButtonClick?.invoke()
        },
    )
}
