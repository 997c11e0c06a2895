/*
 * Builds the creds section of a published resume. The section is a header followed either by one
 * gray tag per question that has something to show, or by an empty-state placeholder with an add
 * button. buildQuestionTags turns each question into one line from its view title and its kept
 * answers, using appendAnswer to place separators, and drops lines that stay blank. convert picks
 * the layout from the tag list and the question map, and both layouts pass the whole ResumeCreds
 * to onCredsClickListener.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters

import buttonitems.ButtonItem
import buttonstyle.secondary
import cells.base.BaseCell
import resume.converter.ResumeItemConverter
import resume.screen3.ResumeScreenInfo
import ru.hh.applicant.core.model.resume.ResumeStatus
import ru.hh.applicant.feature.resume.core.profile.base_ui.StringIds
import ru.hh.applicant.feature.resume.core.profile.base_ui.adapter.item.CredsTagsItem
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.model.DraviBexListenersModel
import ru.hh.shared.core.model.resume.creds.CredAnswer
import ru.hh.shared.core.model.resume.creds.CredsAnswerGroup
import ru.hh.shared.core.model.resume.creds.ResumeCreds
import ru.hh.shared.core.ui.design_system.buttons.base.ButtonClickListener
import ru.hh.shared.core.ui.design_system.buttons.base.ButtonModel
import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStyle
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.CompoundCellItem
import ru.hh.shared.core.ui.design_system.molecules.cells.titles.models.TitleType
import ru.hh.shared.core.ui.design_system.molecules.tag.Tag
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ui.header.SectionHeaderItem
import spanned.SpannedText
import tags.TagModel
import titles.TitleModel
import toothpick.InjectConstructor

@InjectConstructor
class ResumeCredsUiConverter(
    private val resourceSource: ResourceSource,
) : ResumeItemConverter {
    // The first answer follows the question title after a dash, the next ones are comma-separated
    private fun StringBuilder.appendAnswer(answer: CredAnswer, answerIndex: Int) {
        // Answers flagged skipAtResult or in the NEGATIVE group add nothing, not even a separator.
        if (answer.skipAtResult || answer.group == CredsAnswerGroup.NEGATIVE) return

        // answerIndex is the position in the question's answer list, not the count of answers
        // written. With the title Languages and the answers English and German, the text becomes
        // Languages — English, German. If English is skipped, German is joined with a comma
        // instead. With no title, the first written answer gets no separator.
        val separator = when {
            answerIndex == 0 && this.isNotBlank() -> " — "
            this.isNotBlank() -> ", "
            else -> null
        }
        separator?.let { append(it) }
        append(answer.positiveTitle)
    }

    private fun buildQuestionTags(creds: ResumeCreds): List<TagModel> = mutableListOf<TagModel>().apply {
        creds.questions.entries.forEach {
            val tagStringBuilder = StringBuilder()

            // The title is used only when it is present and not marked skipTitleAtView.
            if (!it.value.skipTitleAtView && it.value.viewTitle != null) {
                tagStringBuilder.append(it.value.viewTitle)
            }

            // A question with no answer list adds no answers. Answer ids missing from the answers
            // map are passed over, because return@forEachIndexed moves on to the next id.
            creds.questionsToAnswers[it.key]?.forEachIndexed { index, answerId ->
                val answer = creds.answers[answerId] ?: return@forEachIndexed
                tagStringBuilder.appendAnswer(answer, index)
            }
            // A question whose title is hidden and whose answers are all skipped leaves a blank
            // line and gets no tag.
            if (tagStringBuilder.isNotBlank()) {
                add(element = TagModel(SpannedText(tagStringBuilder.toString()), Tag.BackgroundColor.GRAY))
            }
        }
    }

    /**
     * The button click hands the current creds to onCredsClickListener, the same listener the tags
     * item uses.
     */
    private fun buildEmptyState(creds: ResumeCreds, listenersModel: DraviBexListenersModel): List<BaseCell> {
        return listOf(
            CompoundCellItem(
                key = "creds_empty_description",
                titleModel = TitleModel.create(
                    title = resourceSource.getString(StringIds.creds_empty_title),
                    type = TitleType.PLACEHOLDER,
                    centeredText = true
                ),
                body = Unit
            ),
            ButtonItem(
                key = "add_creds_button",
                params = ButtonModel.Params(
                    style = ButtonStyle.secondary(),
                    text = resourceSource.getString(StringIds.creds_add_button_title)
                ),
                body = Unit,
                buttonListener = ButtonClickListener {
                    listenersModel.onCredsClickListener.onClick(creds)
                }
            )
        )
    }

    override fun convert(item: ResumeScreenInfo, listenersModel: DraviBexListenersModel): List<BaseCell> {
        val resume = item.fullResumeInfo
        val creds = item.fullResumeInfo.creds

        // Unpublished resumes and missing creds produce no cells at all, not even the section
        // header.
        if (resume.status != ResumeStatus.PUBLISHED || creds == null) {
            return emptyList()
        }

        val isBlocked = resume.blocked
        val tags = buildQuestionTags(creds)

        return mutableListOf<BaseCell>(
            SectionHeaderItem(
                headerText = resourceSource.getString(StringIds.resume_section_creds_head),
                isDisabled = isBlocked
            )
        ).apply {
            // Questions with no visible tags show the empty state. No questions and no tags leave
            // only the header.
            if (tags.isEmpty() && creds.questions.isNotEmpty()) {
                addAll(buildEmptyState(creds, listenersModel))
            } else if (tags.isNotEmpty()) {
                // The key is fixed, and at most one tags item is added per list.
                add(
                    element = CredsTagsItem(
                        key = "creds",
                        tags = tags,
                        isBlocked = isBlocked,
                        separatorType = SeparatorType.LR16,
                        model = creds,
                        listener = listenersModel.onCredsClickListener
                    )
                )
            }
        }
    }
}
