/*
 * Renders one clickable article card, with a header image loaded through Glide above the article's
 * title and caption, inside a blank card with no shadow. A tap passes only the article's id back
 * through onArticleClick, so the caller decides what opening an article means. The image slot has
 * a fixed size, and each loading state fills it differently: nothing while loading, the cropped
 * bitmap on success, and a private neutral-toned empty card on failure.
 */
package ru.hh.applicant.feature.articles_list.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.skydoves.landscapist.glide.GlideImage

import ru.hh.applicant.feature.articles_list.presentation.model.ArticleItem
import ru.hh.shared.core.ui.alrorix.component.card.deprecated.CardSpecV1
import ru.hh.shared.core.ui.alrorix.component.card.AlrorixCardBySpecV1
import ru.hh.shared.core.ui.alrorix.component.AlrorixSpacer
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import textres.TextResFactory

@Composable
fun ArticleCardAlrorix(article: ArticleItem, onArticleClick: (id: String) -> Unit) {
    // The card itself takes the click, so a tap anywhere on it, image included, calls
    // onArticleClick with article.id. Padding is Space3X and corners use Static600, the same
    // values as the loading skeleton.
    AlrorixCardBySpecV1(
        spec = CardSpecV1(
            appearance = CardSpecV1.Appearance.Blank(
                shadow = CardSpecV1.Shadow.NoShadow
            ),
            enabled = true,
            contentPaddingValues = SpacingPaddingValues(AlrorixBaseSpacings.Space3X),
            borderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static600)
        ),
        onClick = { onArticleClick(article.id) },
        content = {
            Column {
                // The image is fixed at full width by 200dp and clipped to 16dp corners in every
                // state, so the text below never shifts as loading ends. On success, a null
                // imageBitmap draws nothing. Otherwise, Crop scales the bitmap to cover the whole
                // box and trims the overflow, and matchParentSize makes it fill the clipped area.
                GlideImage(
                    imageModel = { article.imageUrl },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp)
                        .clip(RoundedCornerShape(16.dp)),
                    loading = {},
                    success = { imageState ->
                        imageState.imageBitmap?.let { bitmap ->
                            Image(
                                bitmap = bitmap,
                                contentDescription = null,
                                modifier = Modifier.matchParentSize(),
                                contentScale = ContentScale.Crop
                            )
                        }
                    },
                    failure = {
                        FailurePlaceHolder()
                    }
                )

                // A 16dp gap separates the image from the text block.
                AlrorixSpacer(16.dp)

                // This 12dp padding adds to the card's own Space3X content padding, so the text
                // sits further in than the image edges.
                Column(modifier = Modifier.padding(12.dp)) {
                    // Ellipsis cuts the title off after four lines, so a long title cannot stretch
                    // the card.
                    AlrorixText(
                        spec = MTextSpec(
                            text = TextResFactory.fromString(article.title),
                            typography = AlrorixTextTypography.SubtitleSemibold1
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 4
                    )

                    // A 12dp gap separates the title from the caption.
                    AlrorixSpacer(12.dp)

                    // The caption uses the secondary text style and is cut off with an ellipsis
                    // after three lines.
                    AlrorixText(
                        spec = MTextSpec(
                            text = TextResFactory.fromString(article.caption),
                            typography = AlrorixTextTypography.LabelRegular3,
                            style = MTextSpec.Style.Secondary
                        ),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 3
                    )
                }
            }
        }
    )
}

/**
 * Draws the failure state as an empty neutral-toned card with the same padding and corner radius
 * as the article card, and passes no click handler.
 */
@Composable
private fun FailurePlaceHolder() {
    AlrorixCardBySpecV1(
        spec = CardSpecV1(
            appearance = CardSpecV1.Appearance.Tone(
                style = CardSpecV1.Appearance.Style.Neutral
            ),
            enabled = true,
            contentPaddingValues = SpacingPaddingValues(AlrorixBaseSpacings.Space3X),
            borderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static600)
        ),
        content = {}
    )
}
