/*
 * Supplies composable content for the free reviews widget cell. One lambda draws the widget's
 * title and secondary subtitle from string resources, and a preview lambda renders a
 * RaldaZoFreeWidgetModel with padding. Both are property getters, so each read returns a new
 * lambda instead of a shared instance.
 */
package ru.hh.applicant.core.feedback.employer.reviews.presentation_alrorix.cells

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import resources.ReviewsWidgetStrings

// Title and secondary subtitle of the free reviews widget, stacked vertically
val labelsContent: @Composable () -> Unit
	get() {
		return {

			// Spacing of 4.dp separates the two texts, and Start alignment lines both up on the
			// leading edge.
			Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.Start) {
				AlrorixText(
					MTextSpec(TextRes.fromRes(ReviewsWidgetStrings.title), AlrorixTextTypography.LabelRegular1)
				)

				// The smaller LabelRegular2 typography and the Secondary style set the subtitle
				// apart from the title above it.
				AlrorixText(
					MTextSpec(
						TextRes.fromRes(ReviewsWidgetStrings.subtitle), AlrorixTextTypography.LabelRegular2,
						MTextSpec.Style.Secondary
					)
				)
			}
		}
	}

val modelPreview: @Composable () -> Unit
	get() = {
		RaldaZoFreeWidgetModel({}).Content(Modifier.padding(10.dp))
	}
