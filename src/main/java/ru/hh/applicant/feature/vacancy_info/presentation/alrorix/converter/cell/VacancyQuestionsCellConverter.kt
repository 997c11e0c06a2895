/*
 * Builds the optional vacancy questions cell: a header, an optional subheader and a list of
 * question/answer texts taken from string resources. toCellModel returns null when questions are
 * hidden; otherwise the chat-before-response flag chooses both the block variant and the click
 * handler. Both variants build the same six resolved questions through buildQuestions, and the
 * chat variant keeps only those with a non-blank answer.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell

import androidx.compose.runtime.internal.StabilityInferred
import cells.CellModel
import questions.MenuItemTitles
import res.HeaderStringIds
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model.VacancyBodyClickListener
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.vacancy.alrorix.cell.questions.QuestionsBlockModel
import ru.hh.shared.core.vacancy.alrorix.cell.questions.VacancyQuestionUiState
import ru.hh.shared.core.vacancy.alrorix.cell.questions.VacancyQuestionsModel
import toothpick.InjectConstructor

@InjectConstructor
@StabilityInferred(parameters = 0)
public class VacancyQuestionsCellConverter(
  private val resourceSource: ResourceSource,
  private val bodyClickListener: VacancyBodyClickListener
) {
  /**
   * Resolves each pair from questionPairs into display text. The answer goes through
   * resolveAnswerText, so a missing answer becomes an empty string instead of null.
   */
  private fun buildQuestions(): List<VacancyQuestionUiState> {
    val questions = questionPairs()
    return questions.map { (question, answerRes) ->
      VacancyQuestionUiState(
          question = resourceSource.getString(question),
          answer = resolveAnswerText(answerRes)
      )
    }
  }

  // Question string id to answer string id; the last question has no answer
  private fun questionPairs() = listOf(
      MenuItemTitles.firstQuestion to MenuItemTitles.firstAnswer,
      MenuItemTitles.secondQuestion to MenuItemTitles.secondAnswer,
      MenuItemTitles.thirdQuestion to MenuItemTitles.thirdAnswer,
      MenuItemTitles.fourthQuestion to MenuItemTitles.fourthAnswer,
      MenuItemTitles.fifthQuestion to MenuItemTitles.fifthAnswer,
      MenuItemTitles.sixthQuestion to null,
  )

  /**
   * A non-null answer id is looked up and inserted into the answerFormat string; a null id gives
   * an empty string.
   */
  private fun resolveAnswerText(answerRes: Int?): String {
    val answer = answerRes?.let {
      resourceSource.format(
          MenuItemTitles.answerFormat,
          resourceSource.getString(it)
      )
    }

    return answer.orEmpty()
  }

  private fun buildQuestionsBlock(isChatBeforeResponseEnabled: Boolean): QuestionsBlockModel {
    if (isChatBeforeResponseEnabled) {
      return chatBeforeResponseQuestions()
    }
    return defaultQuestions()
  }

  /**
   * Has no subheader and drops questions whose answer is blank. The sixth question, whose answer
   * id is null, is therefore always left out here; the other five remain as long as their answers
   * resolve to non-blank text.
   */
  private fun chatBeforeResponseQuestions(): QuestionsBlockModel {
    val questions = buildQuestions()
    return QuestionsBlockModel(
        headerText = resourceSource.getString(HeaderStringIds.chatQuestionsHeader),
        subheaderText = null,
        questions = questions.filter { it.answer.isNotBlank() }
    )
  }

  /**
   * Keeps all six questions, including the sixth with an empty answer, and adds the subheader.
   */
  private fun defaultQuestions(): QuestionsBlockModel {
    val questions = buildQuestions()
    return QuestionsBlockModel(
        headerText = resourceSource.getString(HeaderStringIds.questionsHeader),
        subheaderText = resourceSource.getString(HeaderStringIds.questionsSubheader),
        questions = questions
    )
  }

  public fun toCellModel(
    hideQuestions: Boolean,
    isChatBeforeResponseEnabled: Boolean
  ): CellModel? = if (!hideQuestions) {
    VacancyQuestionsModel(
        block = buildQuestionsBlock(isChatBeforeResponseEnabled),
        onClick = if (isChatBeforeResponseEnabled) {
          bodyClickListener.onQuestionHiddenClick
        } else {
          bodyClickListener.onQuestionClick
        },
        onShown = bodyClickListener.onQuestionShown
    )
  } else {
    null
  }
}
