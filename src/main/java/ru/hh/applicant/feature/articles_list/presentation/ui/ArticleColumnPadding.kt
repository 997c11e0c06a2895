package ru.hh.applicant.feature.articles_list.presentation.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

/**
 * The space around the articles' column: the screen's side margins, and a gap above and below.
 */
@Composable
internal fun articleColumnPadding(): PaddingValues = PaddingValues(horizontal = 16.dp, vertical = 8.dp)
