/*
 * Builds the response bar model for a vacancy result. The model has three parts: a content row
 * with a status title, a text color and a style; an optional response button; and an optional chat
 * button. All of them read the response state flags on the vacancy card (archived, rejection,
 * invitation, question, response, chats). Several branches also depend on a postback experiment
 * flag, which is evaluated lazily once per converter instance and then reused. createBar chains
 * the subtitle, color and style helpers, and getSubtitle builds on getButtonTitle. In each helper
 * the order of when branches decides which flag wins when several are set.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.info.converter.result

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import buttonstyles.primaryButtonStyle
import buttonstyles.subtleSecondaryButtonStyle
import designbuttons.ghostPrimaryButtonStyle
import designbuttons.secondaryButtonStyle
import app.postback.withPostbackFlag
import postbackmodel.VacancyResponseButtonColorExperiment
import ru.hh.applicant.feature.vacancy_info.presentation.info.view.response.ResponseButtonKind
import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStyle
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import res.HeaderStringIds
import theme.ItemColors
import text.capitalizeFirst as capitalizeFirstChar
import themeres.ThemeAttrs
import toothpick.InjectConstructor
import uimodel.ResponseBar
import uimodel.ResponseBarContent
import uimodel.ResponseButton
import vacancyres.ButtonColors
import vacancyres.MenuItemTitles
import vacancyres.ResponseBarStyles
import to.VacancyResult
import vacancyresult.VacancyResultChecks
import kotlin.Lazy
import kotlin.lazy

@InjectConstructor
class VacancyResponseBarConverter(private val resourceSource: ResourceSource) {
  /**
   * Evaluated on first access only. Later calls within this converter instance reuse the same
   * value.
   */
  private val responseButtonColorExperiment: Lazy<Boolean> = lazy {
    withPostbackFlag(VacancyResponseButtonColorExperiment())
  }

  @AttrRes
  private fun getButtonColorAttr(item: VacancyResult): Int = with(item.card.vacancy) {
    when {
      isArchived -> ThemeAttrs.archivedTextColor
      gotRejection -> {
        ThemeAttrs.rejectionTextColor
      }
      gotInvitation -> {
        ThemeAttrs.defaultTextColor
      }
      isResponseButtonColorExperiment() -> {
        ButtonColors.responseButtonExperimentColor
      }
      else -> ThemeAttrs.defaultTextColor
    }
  }

  /**
   * Resolves to "" when no branch matches, for example when a response is not possible and there
   * is no invitation, rejection or response. A possible response with no question wins over every
   * other status.
   */
  private fun getButtonTitle(item: VacancyResult): String {
    val title = with(item.card.vacancy) {
      val resId = when {
        item.isResponsePossible && !gotQuestion -> {
          if (isResponseButtonColorExperiment()) MenuItemTitles.responseButtonExperiment else HeaderStringIds.responseStatusAvailable
        }
        gotInvitation -> {
          HeaderStringIds.responseStatusInvitation
        }
        gotRejection -> {
          HeaderStringIds.responseStatusRejection
        }
        gotResponse -> {
          HeaderStringIds.responseStatusResponded
        }
        else -> {
          null
        }
      }
      resId?.let { resourceSource.getString(it) }
    }
    return title.orEmpty()
  }

  @StyleRes
  private fun getButtonStyleRes(item: VacancyResult): Int {
    val colorRes = with(item.card.vacancy) {
      when {
        (item.isResponsePossible && !gotQuestion) -> {
          if (isResponseButtonColorExperiment()) ResponseBarStyles.responseBarExperimentStyle else ItemColors.defaultResponseBarStyle
        }
        gotResponse -> {
          if (isResponseButtonColorExperiment()) ResponseBarStyles.responseBarExperimentStyle else ItemColors.defaultResponseBarStyle
        }
        else -> ItemColors.defaultResponseBarStyle
      }
    }
    return colorRes
  }

  /**
   * Example: an archived vacancy with a sent response gives "<responded>, <archived>". An archived
   * vacancy with an empty title gives the archived text with its first character capitalized. A
   * vacancy that is not archived keeps the title unchanged.
   */
  private fun getSubtitle(item: VacancyResult): String {
    return with(item.card.vacancy) {
      var status = getButtonTitle(item)
      val archivedText = resourceSource.getString(HeaderStringIds.responseStatusArchived)
      when {
        isArchived && status.isNotEmpty() -> status += ", $archivedText"
        isArchived -> status = archivedText.capitalizeFirstChar()
      }
      status
    }
  }

  private fun createBar(item: VacancyResult) = ResponseBarContent(
      title = getSubtitle(item),
      textColorRes = getButtonColorAttr(item),
      styleRes = getButtonStyleRes(item)
  )

  /**
   * Returns no chat button when the feature is off. An existing question with chats opens the
   * chat. Otherwise a Respond-kind button with the chat label is shown.
   */
  private fun createChatButton(item: VacancyResult, isChatBeforeResponseEnabled: Boolean): ResponseButton? {
    val vacancy = item.card.vacancy
    return when {
      !isChatBeforeResponseEnabled -> null
      vacancy.gotQuestion && vacancy.chats.isNotEmpty() -> {
        ResponseButton(
            text = resourceSource.getString(HeaderStringIds.openChatButton),
            buttonKind = ResponseButtonKind.Chat,
            hasMoreOptions = false,
            style = ButtonStyle.secondaryButtonStyle()
        )
      }
      else -> ResponseButton(
          text = resourceSource.getString(MenuItemTitles.chatButton),
          buttonKind = ResponseButtonKind.Respond,
          hasMoreOptions = false,
          style = ButtonStyle.secondaryButtonStyle()
      )
    }
  }

  /**
   * Archived vacancies get no response button. When a response is unavailable, an Apply-kind
   * button with the "unavailable" label is shown. Existing chats replace the Apply button with an
   * open-chat button that has more options. In every other case a plain Apply button is shown.
   */
  private fun createResponseButton(item: VacancyResult): ResponseButton? = with(item) {
    when {
      card.vacancy.isArchived -> null
      !VacancyResultChecks.isResponseAvailable(item) -> {
        ResponseButton(
            resourceSource.getString(HeaderStringIds.responseButtonUnavailable),
            ResponseButtonKind.Apply,
            hasMoreOptions = false,
            style = getButtonStyle(withMoreButton = false)
        )
      }
      card.vacancy.chats.isNotEmpty() -> ResponseButton(
          resourceSource.getString(HeaderStringIds.openChatButton),
          buttonKind = ResponseButtonKind.Chat,
          hasMoreOptions = true,
          style = getButtonStyle(withMoreButton = true)
      )
      else -> ResponseButton(
          resourceSource.getString(HeaderStringIds.responseButton),
          ResponseButtonKind.Apply,
          hasMoreOptions = false,
          style = getButtonStyle(withMoreButton = false)
      )
    }
  }

  /**
   * With the experiment off, every button gets the ghost primary style whatever withMoreButton is.
   * With it on, buttons with more options get the subtle secondary style and all others get the
   * primary style.
   */
  private fun getButtonStyle(withMoreButton: Boolean): ButtonStyle = when {
    withMoreButton && isResponseButtonColorExperiment() -> ButtonStyle.subtleSecondaryButtonStyle
    isResponseButtonColorExperiment() -> ButtonStyle.primaryButtonStyle
    else -> ButtonStyle.ghostPrimaryButtonStyle
  }

  private fun isResponseButtonColorExperiment(): Boolean = responseButtonColorExperiment.value

  /**
   * Both buttons can be present at once. The chat button depends only on the feature flag and the
   * chat state, not on whether the vacancy is archived.
   */
  fun convert(item: VacancyResult, isChatBeforeResponseEnabled: Boolean) = ResponseBar(
      responseBarContent = createBar(item),
      responseButton = createResponseButton(item),
      chatButton = createChatButton(item, isChatBeforeResponseEnabled)
  )
}
