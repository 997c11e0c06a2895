package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.info

import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import resources.R
import ru.hh.shared.core.ui.alrorix_integration.placeholder.NetworkErrorPlaceholder
import ru.hh.shared.core.utils.android.intent.startActivity
import ru.hh.shared.core.utils.android.intent.toIntent
import vacancy.screen.VacancyUiState
import text.toTextRes

private fun LazyListScope.norleTecContent(
  uiState: VacancyUiState.ContentUiState
) {
  // Keys come from each cell and must be unique within the list, because LazyColumn rejects
  // duplicate keys. Stable keys also keep item state across updates.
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
  // A fixed key keeps the placeholder's identity across recompositions. fillParentMaxSize
  // stretches it over the whole list viewport.
  item(key = "vacancy_info_network_error") {
    NetworkErrorPlaceholder(
      errorUiState = uiState.error,
      onTryAgainClick = onReloadClick,
      modifier = Modifier.fillParentMaxSize()
    )
  }
}

private fun LazyListScope.addNorleTecSkeleton() {
  // A constant key keeps the skeleton's identity while the screen is loading.
  item(key = "vacancy_info_skeleton") {
    VacancySkeleton(Modifier)
  }
}

// Shows a snackbar when no app can handle the address
private fun NorleTecEnv.openAddressInExtApp(uri: Uri) {
  context.startActivity(
    intent = uri.toIntent(),
    onError = {
      showSnackbarText(context.getString(R.string.vacancy_no_activity_for_add_review).toTextRes())
    }
  )
}
