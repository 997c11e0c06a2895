package ru.hh.applicant.feature.vacancy_info.presentation.info.converter.result

import clicklisteners.ClickListenerModel
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import sharedres.HeaderStringIds
import toothpick.InjectConstructor
import uimodel.QuestionsBlock
import uimodel.VacancyQuestion
import vacancyres.MenuItemTitles

@InjectConstructor
class VacancyQuestionsConverter(private val resourceSource: ResourceSource) {

  /**
   * Each question title pairs with an optional message. The sixth has none, so its text is empty.
   * The list is rebuilt on every read.
   */
  private val questionResourcePairs: List<Pair<Int, Int?>>
    get() = listOf(
      MenuItemTitles.vacancyQuestion1 to MenuItemTitles.vacancyQuestionMessage1,
      MenuItemTitles.vacancyQuestion2 to MenuItemTitles.vacancyQuestionMessage2,
      MenuItemTitles.vacancyQuestion3 to MenuItemTitles.vacancyQuestionMessage3,
      MenuItemTitles.vacancyQuestion4 to MenuItemTitles.vacancyQuestionMessage4,
      MenuItemTitles.vacancyQuestion5 to MenuItemTitles.vacancyQuestionMessage5,
      MenuItemTitles.vacancyQuestion6 to null
    )

  /**
   * A null id gives an empty string instead of a formatted message.
   */
  private fun formatText(resId: Int?): String {
    return resId?.let {
      resourceSource.getFormattedString(MenuItemTitles.vacancyQuestionMessageFormat, resourceSource.getString(it))
    } ?: ""
  }

  private fun buildQuestions(): List<VacancyQuestion> {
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
        // In chat mode, questions with a blank title are dropped. The other mode keeps them all.
        val chatBeforeResponseQuestions = questions.filter { it.title.isNotBlank() }
        // Chat mode has no subtitle and sends show and close to the question click and long-click
        // listeners.
        QuestionsBlock(
            chatBeforeResponseQuestions,
            resourceSource.getString(HeaderStringIds.chatQuestionsTitle),
            null,
            onShowClick = clickListenerModel.onQuestionClick,
            onCloseClick = clickListenerModel.onQuestionLongClick
        )
      }
      else ->
        QuestionsBlock(
            questions,
            resourceSource.getString(HeaderStringIds.questionsTitle),
            resourceSource.getString(HeaderStringIds.questionsSubtitle),
            clickListenerModel.onShowClick,
            clickListenerModel.onCloseClick
        )
    }
  }
}
