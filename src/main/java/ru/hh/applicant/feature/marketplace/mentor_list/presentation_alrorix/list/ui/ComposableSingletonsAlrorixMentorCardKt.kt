/*
 * Holds two reusable composable lambdas for the mentor list: a tag whose text is three dots, and a
 * preview that draws a mentor card from fixed sample data inside 16 dp of padding. Both are
 * mutable vars on a single object, so reassigning either one changes what every later caller
 * renders.
 */
package ru.hh.applicant.feature.marketplace.mentor_list.presentation_alrorix.list.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import items.MentorListItem
import ru.hh.shared.core.ui.alrorix.component.tag.AlrorixTag
import ru.hh.shared.core.ui.alrorix.component.tag.TagSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes

internal object ComposableSingletonsAlrorixMentorCardKt {
    @JvmField
    var ellipsisTag: @Composable () -> Unit = { AlrorixTag(
        spec = TagSpec(
        text = TextRes.of(".".repeat(3)),
    )
    ) }

    @JvmField
    var mentorCardPreview: @Composable () -> Unit = { Box(
        modifier = Modifier.padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The sample item has ten identical tags and a long description. The mentorClick handler
        // ignores both of its arguments, so tapping the card in the preview does nothing.
        AlrorixMentorCard(
            item = MentorListItem.Card(
                id = "1",
                photoUrl = "https://mentors.example/photo/1",
                name = "Константин Константинопольский",
                rating = "4.5 (5)",
                tags = List(10) { "Маркетинг" },
                position = "Карьерный консультант, психолог, профориентолог",
                description = "Краткое саммари об эксперте, которое он указывает при создании профиля эксперта, должно умещаться в четыре строки, при превышении количества строк, обрезается троеточием",
                price = "0",
            ),
            index = 0,
            mentorClick = { _, _ -> },
        )
    } }
}
