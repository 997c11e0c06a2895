/*
 * Turns a resume's access settings and its number of hidden fields into the one visibility cell
 * that the resume screen shows. toCellItem builds a fixed layout: a timer icon on the left, a
 * detail marker on the right and top alignment. It asks resolveAccessText for the changing text,
 * which goes in the first slot of SubtitleTitle, with the fixed visibility title in the second.
 * The only state is the injected CountryHostSource, which is read only when the clients text is
 * built.
 */
package ru.hh.applicant.feature.resume.presentation.converter

import app.resume.env.ResumePluralStrings
import app.resume.env.ResumeStringIds
import ru.hh.shared.core.data_source.region.CountryHostSource
import ru.hh.shared.core.model.resume.Access
import ru.hh.shared.core.model.resume.AccessState
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.styles.icon.ComponentIconStyle
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import dravibex.ResumeVisibilityUiState
import toothpick.InjectConstructor

@InjectConstructor
class ResumeVisibilityUiConverter(
    private val countryHostSource: CountryHostSource,
) {
    fun toCellItem(
        access: Access,
        hiddenFieldsSize: Int,
    ): ResumeVisibilityUiState =
        ResumeVisibilityUiState(
            CellSpec(
                content = CellSpec.Content.SubtitleTitle(
                    CellSpec.Content.TextSpec(resolveAccessText(access, hiddenFieldsSize)),
                    CellSpec.Content.TextSpec(TextRes.fromRes(ResumeStringIds.visibilityTitle)),
                ),
                left = CellSpec.Left.Icon(
                    IconSpec(
                        AlrorixTheme.icons.timerOutline24,
                        ComponentIconStyle.Secondary,
                    ),
                ),
                right = CellSpec.Right.Detail(),
                align = CellSpec.Align.Top,
            ),
        )

    /**
     * Hidden fields win over every access state: with hiddenFieldsSize 2 and EVERYONE, the
     * hidden-fields text is shown. Zero or a negative size falls through to the access state.
     */
    private fun resolveAccessText(access: Access, hiddenFieldsSize: Int): TextRes =
        if (hiddenFieldsSize > 0) TextRes.fromRes(ResumeStringIds.visibilityHiddenFields)
        else {
            accessStateText(access)
        }

    /**
     * A count of zero gets its own empty-list string rather than a plural form. A count of 3
     * passes 3 as the plural quantity and "3" as the format argument.
     */
    private fun blackListText(blackListCount: Int) = if (blackListCount == 0) {
        TextRes.fromRes(ResumeStringIds.visibilityBlackListEmpty)
    } else {
        TextRes.fromPlural(ResumePluralStrings.visibilityBlackList, blackListCount, blackListCount.toString())
    }

    private fun whiteListText(whiteListCount: Int) = if (whiteListCount == 0) {
        TextRes.fromRes(ResumeStringIds.visibilityWhiteListEmpty)
    } else {
        TextRes.fromPlural(ResumePluralStrings.visibilityWhiteList, whiteListCount, whiteListCount.toString())
    }

    private fun accessStateText(access: Access): TextRes =
        when (access.accessState) {
            AccessState.WHITELIST -> whiteListText(access.whiteListCount)
            AccessState.BLACKLIST -> blackListText(access.blackListCount)
            // The host is read on each call, so the text follows whatever country host the source
            // returns at that moment.
            AccessState.CLIENTS -> TextRes.fromRes(ResumeStringIds.visibilityClients, countryHostSource.getHost())
            AccessState.EVERYONE -> TextRes.fromRes(ResumeStringIds.visibilityEveryone)
            AccessState.DIRECT -> TextRes.fromRes(ResumeStringIds.visibilityDirect)
            // An UNKNOWN state shows the same text as NO_ONE.
            AccessState.NO_ONE,
            AccessState.UNKNOWN -> TextRes.fromRes(ResumeStringIds.visibilityNoOne)
        }
}
