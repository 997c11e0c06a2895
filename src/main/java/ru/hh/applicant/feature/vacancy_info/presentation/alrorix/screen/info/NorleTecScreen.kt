/*
 * Draws the vacancy screen in Compose from a VacancyUiState. A snackbar host wraps a column that
 * has the navigation bar on top, a lazy list filling the middle, and the response bar at the
 * bottom for content only. The list shows the state's cells, an error placeholder or a skeleton,
 * depending on which state variant arrives. Clicks go to listeners carried inside the state
 * objects, except reload, which the caller passes in. NorleTecTags names the nodes that tests look
 * up.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.info

import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import res.HeaderStringIds
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.vacancy.alrorix.response_bar.VacancyResponseBarUiState
import resources.R
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.AlrorixNavigationBar
import ru.hh.shared.core.ui.alrorix.component.action.ActionSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarRightIconSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarRightSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSize
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.rememberNavigationBarLeftSpec
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarHost
import ru.hh.shared.core.ui.alrorix_integration.placeholder.NetworkErrorPlaceholder
import ru.hh.shared.core.vacancy.alrorix.skeleton.VacancySkeleton
import ru.hh.shared.core.utils.android.intent.startActivity
import ru.hh.shared.core.utils.android.intent.toIntent
import vacancy.navigation.VacancyNavigationBarUiState
import vacancy.screen.VacancyUiState
import textres.toTextRes

/**
 * The vacancy screen: the bar with the vacancy's name over the vacancy's cells, the skeleton while it loads, or the
 * error placeholder whose button loads it again.
 */
@Composable
internal fun NorleTecScreen(
  uiState: VacancyUiState,
  onReloadClick: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // The env is the only source of the snackbar host state and the list state used below.
  val env = rememberEnv()
  // The caller's modifier goes on the outermost node, so whatever it sets applies to the whole
  // screen, with fillMaxSize added after it.
  SnackbarHost(hostState = env.snackbarHostState, modifier = modifier.fillMaxSize()) {
    Column(modifier = Modifier.fillMaxSize()) {
      // The bar is drawn for every state variant, including loading and error, because each
      // exposes navigationBarState.
      VacancyNavigationBar(uiState.navigationBarState)
      // weight(1f) gives the list whatever height the bar and response bar leave, so the response
      // bar stays at the bottom instead of being scrolled or pushed off screen.
      LazyColumn(
        modifier = Modifier.weight(1f).testTag(NorleTecTags.LIST),
        state = env.lazyColumnSpec.listState,
      ) {
        // Exactly one branch fills the list: content adds one item per cell, while error and
        // loading each add a single keyed item.
        when (uiState) {
          is VacancyUiState.ContentUiState -> norleTecContent(uiState)
          is VacancyUiState.ErrorUiState -> norleTecError(uiState, onReloadClick)
          is VacancyUiState.LoadingUiState -> addNorleTecSkeleton()
        }
      }
      // The smart cast to ContentUiState is what makes responseBarUiState reachable here.
      if (uiState is VacancyUiState.ContentUiState) VacancyResponseBar(uiState.responseBarUiState)
    }
  }
}

@Composable
private fun VacancyNavigationBar(state: VacancyNavigationBarUiState) {
  // A null title shows as empty text. An icon tagged MORE is always appended after the state's own
  // icons, and the click handler sends that id to onEllipsisClick and every other id to
  // state.onClick, so a state icon that reused the MORE id would reach the ellipsis handler.
  AlrorixNavigationBar(
    spec = NavigationBarSpec(
      title = NavigationBarTitleSpec.Static(NavigationBarTitleSize.Standard, state.title.orEmpty().toTextRes()),
      left = rememberNavigationBarLeftSpec(),
      right = NavigationBarRightSpec(
        icons = state.rightIconsSpecs + NavigationBarRightIconSpec(NorleTecTags.MORE, ActionSpec(src = AlrorixTheme.icons.iconMore)),
        onIconClick = { id -> if (id == NorleTecTags.MORE) state.onEllipsisClick() else state.onClick(id) },
      ),
      options = null,
      progressBar = null,
      isVisible = true,
    ),
    modifier = Modifier.testTag(NorleTecTags.TITLE),
  )
}

/** The response bar under the vacancy: its main button, the second one and "more", when the state has them. */
@Composable
private fun VacancyResponseBar(state: VacancyResponseBarUiState) {
  // With neither button spec present nothing is drawn, even when isMoreButtonVisible is true.
  if (state.mainButtonSpec == null && state.additionalButtonSpec == null) return
  Row(modifier = Modifier.fillMaxWidth().padding(16.dp).testTag(NorleTecTags.RESPONSE_BAR)) {
    // Each present text button gets weight(1f), so two of them split the free width equally, while
    // the more button below has no weight and keeps its own size.
    state.mainButtonSpec?.let { AlrorixButton(spec = it, onClick = state.mainButtonClickListener, modifier = Modifier.weight(1f)) }
    // The 8 dp spacer belongs to the second button, so it is drawn even when no main button comes
    // before it.
    state.additionalButtonSpec?.let {
      Spacer(Modifier.width(8.dp))
      AlrorixButton(spec = it, onClick = state.additionalButtonClickListener, modifier = Modifier.weight(1f))
    }
    // The more button shows only the icon, in secondary mode, with the content description as its
    // accessible label.
    if (state.isMoreButtonVisible) {
      Spacer(Modifier.width(8.dp))
      AlrorixButton(
        spec = ButtonSpec(
          state = ButtonSpec.State(icon = AlrorixTheme.icons.iconMore, contentDescription = TextRes.fromRes(HeaderStringIds.responseMore)),
          mode = ButtonSpec.Mode.Secondary,
        ),
        onClick = state.moreButtonClickListener,
      )
    }
  }
}

/** Test tags of the vacancy screen. */
internal object NorleTecTags {
  /**
   * TITLE, LIST and RESPONSE_BAR are the testTag values set on the bar, list and response bar;
   * MORE also serves as the icon id that the navigation bar's click routing checks, so renaming it
   * changes both.
   */
  const val TITLE = "vacancy_info_title"
  const val LIST = "vacancy_info_list"
  const val MORE = "vacancy_info_more"
  const val RESPONSE_BAR = "vacancy_info_response_bar"
}

private fun LazyListScope.norleTecContent(
  uiState: VacancyUiState.ContentUiState
) {
  // Item keys must be unique within the list, since LazyColumn rejects a duplicate key; stable
  // keys also let cell state and scroll position follow a cell when the list changes.
  items(
    uiState.cells,
    key = { it.key }
  ) { item ->
    item.Content(modifier = Modifier)
  }
}

private fun LazyListScope.norleTecError(
  uiState: VacancyUiState.ErrorUiState,
  onReloadClick: () -> Unit
) {
  // The fixed key is distinct from the skeleton's, so switching between error and loading replaces
  // the item rather than reusing it.
  item(key = "vacancy_info_network_error") {
    // fillParentMaxSize makes the placeholder take the list's whole viewport, and its try-again
    // button calls the reload callback passed into NorleTecScreen.
    NetworkErrorPlaceholder(
      errorUiState = uiState.error,
      onTryAgainClick = onReloadClick,
      modifier = Modifier.fillParentMaxSize()
    )
  }
}

private fun LazyListScope.addNorleTecSkeleton() {
  // Loading adds this one placeholder item, so the list has a single entry until content or an
  // error arrives.
  item(key = "vacancy_info_skeleton") {
    VacancySkeleton(Modifier)
  }
}

// Shows a snackbar when no app can handle the address
private fun NorleTecEnv.openAddressInExtApp(uri: Uri) {
  // The failure message is read from resources through this env's context and shown with
  // showSnackbarText on the same env.
  context.startActivity(
    intent = uri.toIntent(),
    onError = {
      showSnackbarText(context.getString(R.string.vacancy_no_activity_for_add_review).toTextRes())
    }
  )
}
