/*
 * Draws the employer page from a view state, holding no state but the scroll position. A `when`
 * over the state draws nothing while loading, the network-error placeholder wired to the retry
 * callback on failure, or a scrollable column of the employer's data. Every user action leaves
 * through a callback. The reviews cell and the description are Android views hosted by
 * `AndroidView`. A snackbar spec, when given, is drawn over the bottom of the page, and after a
 * fixed delay its dismissal is reported through `onSnackbarShown`.
 */
package ru.hh.applicant.feature.employer_info.presentation.employer_info

import android.widget.LinearLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import cells.base.BaseCell
import employer.info.ui.BodyDescription
import employer.info.ui.EmployerInfoViewState
import kotlinx.coroutines.delay
import resource.Resource
import ru.hh.android.R
import ru.hh.applicant.feature.resume.core.profile.base_ui.adapter.item.showCells
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.ui.alrorix_integration.placeholder.NetworkErrorPlaceholder

/** The test tags of the employer page. */
object EmployerInfoTags {
    /**
     * UI tests use these tags to find the menu button, the vacancies button, the description view
     * and the reviews view that `EmployerInfoContent` marks with them.
     */
    const val MENU = "employer_info_menu"
    const val VACANCIES = "employer_info_vacancies"
    const val DESCRIPTION = "employer_info_description"
    const val REVIEWS = "employer_info_reviews"
}

/**
 * The employer page's body: the bar with the employer's name and its menu, then the employer (its kind, city, site,
 * the verified mark, its open vacancies' button, its reviews, its description), or the failure's placeholder, or nothing while it
 * loads; a message shows under it for a while.
 */
@Composable
internal fun EmployerInfoContent(
    state: EmployerInfoViewState,
    snackbar: SnackbarSpec?,
    onSnackbarShown: () -> Unit,
    onMenuClick: () -> Unit,
    onRetryClick: () -> Unit,
    onShowVacanciesClick: () -> Unit,
    onWantToWorkClick: () -> Unit,
    onWebsiteClick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The Box stacks its children in order, so the snackbar drawn last lies over whichever branch
    // the `when` picked.
    Box(modifier.fillMaxSize().background(AlrorixTheme.colors.background.token0)) {
        // Loading shows only the background. Error fills the box with the placeholder, whose retry
        // calls `onRetryClick`. Data draws the column below.
        when (state) {
            is EmployerInfoViewState.EmployerInfoLoading -> Unit
            is EmployerInfoViewState.Error -> NetworkErrorPlaceholder(state.placeholderNetworkError, onRetryClick, Modifier.fillMaxSize())
            is EmployerInfoViewState.Data -> Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // The name takes `weight(1f)`, so the menu button keeps its own width and a long
                // name fills or wraps in what is left.
                Row(verticalAlignment = Alignment.CenterVertically) {
                    AlrorixText(MTextSpec(TextRes.fromString(state.companyName), AlrorixTextTypography.TitleSemibold5), Modifier.weight(1f))
                    AlrorixButton(
                        spec = ButtonSpec(ButtonSpec.State(label = TextRes.fromRes(R.string.employer_info_menu), icon = null), mode = ButtonSpec.Mode.Tertiary),
                        onClick = onMenuClick,
                        modifier = Modifier.testTag(EmployerInfoTags.MENU),
                    )
                }
                // The verified label appears only when `isVerified` is true; otherwise nothing
                // takes its place.
                if (state.isVerified) {
                    AlrorixText(MTextSpec(TextRes.fromRes(R.string.employer_info_verified), AlrorixTextTypography.LabelRegular3, MTextSpec.Style.Secondary))
                }
                // `listOfNotNull` drops a missing kind or city, so zero, one or two secondary
                // lines appear. For example, a null `companyType` and a non-null city give one
                // line.
                listOfNotNull(state.companyType, state.cityName).forEach {
                    AlrorixText(MTextSpec(TextRes.fromString(it), AlrorixTextTypography.LabelRegular3, MTextSpec.Style.Secondary))
                }
                // The site line appears only when `website` is non-null, and a tap passes that
                // same string to `onWebsiteClick`.
                state.website?.let { site ->
                    AlrorixText(MTextSpec(TextRes.fromString(site), AlrorixTextTypography.LabelRegular3), Modifier.clickable { onWebsiteClick(site) })
                }
                // In the Data state the vacancies button is always drawn. Its label, enabled flag
                // and loading flag all come from the converted spec.
                AlrorixButton(state.activeVacanciesButtonSpec, onShowVacanciesClick, Modifier.fillMaxWidth().testTag(EmployerInfoTags.VACANCIES))
                // The want-to-work button appears only when the state carries its spec.
                state.wantToWorkButtonSpec?.let { AlrorixButton(it, onWantToWorkClick, Modifier.fillMaxWidth()) }
                (state.reviewsCell as? Resource.Success)?.let { Reviews(it.value, Modifier.fillMaxWidth().testTag(EmployerInfoTags.REVIEWS)) }
                // The reviews above draw only for a `Resource.Success`; loading, failure and empty
                // draw nothing. The description draws only when `bodyContent` is non-null.
                state.bodyContent?.let { Description(it, state, Modifier.fillMaxWidth().testTag(EmployerInfoTags.DESCRIPTION)) }
            }
        }
        // `LaunchedEffect` is keyed on the spec. A new spec cancels the running timer and starts a
        // fresh one. If the page leaves composition first, the effect is cancelled and
        // `onSnackbarShown` is not called.
        snackbar?.let { spec ->
            LaunchedEffect(spec) {
                // The snackbar stays up for `SNACKBAR_MILLIS`. Afterwards the caller is told, and
                // it is expected to pass a null snackbar.
                delay(SNACKBAR_MILLIS)
                onSnackbarShown()
            }
            // The message is aligned to the bottom centre of the Box at full width, with its own
            // background, so it covers the content beneath it.
            AlrorixText(
                MTextSpec(spec.text, AlrorixTextTypography.LabelRegular3),
                Modifier.align(Alignment.BottomCenter).fillMaxWidth().background(AlrorixTheme.colors.background.token3).padding(16.dp),
            )
        }
    }
}

/** The employer's reviews' cell, in its views. */
@Composable
private fun Reviews(cell: BaseCell, modifier: Modifier) {
    // The factory builds an empty vertical LinearLayout once. `update` then fills it with the
    // single reviews cell through `showCells` whenever it runs.
    AndroidView(
        factory = { context -> LinearLayout(context).apply { orientation = LinearLayout.VERTICAL } },
        modifier = modifier,
        update = { it.showCells(listOf(cell)) },
    )
}

/** The employer's description in the page's web view: its HTML text, or its branded page. */
@Composable
private fun Description(body: BodyDescription, state: EmployerInfoViewState.Data, modifier: Modifier) {
    // The colour is read here in the composable body because the `update` block below runs outside
    // composition.
    val textColor = AlrorixTheme.colors.text.primary
    // The factory takes the web view from the state's provider, keyed by the company name, so
    // recreating this view reuses the view that already holds the loaded description. `update`
    // clears the background, then either loads the HTML built by `htmlTextFactory` with the theme
    // colour or loads the branded page's URL without vertical padding.
    AndroidView(
        factory = { context -> state.webViewProvider.get(context, state.companyName) },
        modifier = modifier,
        update = { webView ->
            webView.setBackgroundColor(android.graphics.Color.TRANSPARENT)
            when (body) {
                is BodyDescription.HtmlBodyDescription ->
                    webView.loadData(body.countryHost, body.htmlTextFactory(textColor, body.description), body.listenerModel)
                is BodyDescription.UrlBodyDescription ->
                    webView.loadUrlWithPadding(body.url, body.useHorizontalPadding, useVerticalPadding = false, body.listenerModel)
            }
        },
    )
}

/**
 * 3000 ms, that is, three seconds on screen for each snackbar.
 */
private const val SNACKBAR_MILLIS = 3000L
