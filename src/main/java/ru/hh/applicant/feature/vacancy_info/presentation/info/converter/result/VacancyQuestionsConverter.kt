/*
 * Builds the vacancy questions block from a fixed list of question and answer string resources.
 * Each question title is resolved through ResourceSource, and each answer is wrapped in a shared
 * answer format. createState then picks one of two layouts. With chat before response enabled,
 * blank titles are dropped, the chat header is used with no subheader, and the question click
 * callbacks are wired in. Otherwise every question is kept, the regular header and subheader are
 * used, and the show and close callbacks are wired in.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.info.converter.result

import clicklisteners.ClickListenerModel
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import res.HeaderStringIds
import toothpick.InjectConstructor
import uimodel.QuestionsBlock
import uimodel.VacancyQuestion
import questions.MenuItemTitles

@InjectConstructor
class VacancyQuestionsConverter(private val resourceSource: ResourceSource) {

  /**
   * A getter, so the list is rebuilt on every access. The sixth question has no answer resource,
   * so its answer text comes out as an empty string.
   */
  private val questionResourcePairs: List<Pair<Int, Int?>>
    get() = listOf(
      MenuItemTitles.firstQuestion to MenuItemTitles.firstAnswer,
      MenuItemTitles.secondQuestion to MenuItemTitles.secondAnswer,
      MenuItemTitles.thirdQuestion to MenuItemTitles.thirdAnswer,
      MenuItemTitles.fourthQuestion to MenuItemTitles.fourthAnswer,
      MenuItemTitles.fifthQuestion to MenuItemTitles.fifthAnswer,
      MenuItemTitles.sixthQuestion to null
    )

  /**
   * Resolves the answer string and inserts it into the answer format string. A null resource id
   * gives "" and makes no resource lookup.
   */
  private fun formatText(resId: Int?): String {
    return resId?.let {
      resourceSource.getFormattedString(MenuItemTitles.answerFormat, resourceSource.getString(it))
    } ?: ""
  }

  private fun buildQuestions(): List<VacancyQuestion> {
    // The pair list always holds six entries, so this returns six questions in the listed order. A
    // question's title is the resolved question string, and its text is the formatted answer.
    return questionResourcePairs.takeIf { it.isNotEmpty() }?.map {
      VacancyQuestion(
          resourceSource.getString(it.first),
          formatText(it.second)
      )
    }.orEmpty()
  }

  fun createState(
    isChatBeforeResponseEnabled: Boolean,
    clickListenerModel: ClickListenerModel
  ): QuestionsBlock {
    val questions = buildQuestions()
    return when {
      isChatBeforeResponseEnabled -> {
        // Only the chat variant filters out questions whose resolved title is blank. In the other
        // branch such questions are kept as they are.
        val chatBeforeResponseQuestions = questions.filter { it.title.isNotBlank() }
        QuestionsBlock(
            chatBeforeResponseQuestions,
            resourceSource.getString(HeaderStringIds.chatQuestionsHeader),
            null,
            onShowClick = clickListenerModel.onQuestionClick,
            onCloseClick = clickListenerModel.onQuestionLongClick
        )
      }
      else ->
        QuestionsBlock(
            questions,
            resourceSource.getString(HeaderStringIds.questionsHeader),
            resourceSource.getString(HeaderStringIds.questionsSubheader),
            clickListenerModel.onShowClick,
            clickListenerModel.onCloseClick
        )
    }
  }
}
