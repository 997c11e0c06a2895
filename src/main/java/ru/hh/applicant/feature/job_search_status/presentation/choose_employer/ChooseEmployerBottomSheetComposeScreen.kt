/*
 * Renders the choose-employer bottom sheet in Jetpack Compose from ChooseEmployerViewModel state,
 * in either the legacy design-system look or the Alrorix look. The public entry collects state,
 * and the experiment variant picks one private screen. That screen draws a header and then a data,
 * empty, error or loading body for the current ChooseEmployerState subtype. Every user action is
 * forwarded to a view model method reference, and the composables hold no selection of their own,
 * so the list, the selected flags and the finish flag all come from the state. The error and
 * loading bodies are shared by both looks, while the list and empty bodies each have a legacy and
 * an Alrorix version.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_employer

import bannerstyle.BannerStyle
import buttonstyle.primary
import buttonstyle.secondary
import buttonstyle.tertiary
import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStyle
import errortext.ErrorText
import sheetheader.SheetHeaderFactory
import textres.toTextRes as asTextRes
import employers.serp.EmployersSERPTestTags
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ru.hh.applicant.feature.job_search_status.GartaTraStrings
import ru.hh.applicant.feature.job_search_status.presentation.choose_employer.multi_choose.EmployerListItem
import ru.hh.applicant.feature.job_search_status.presentation.choose_employer.multi_choose.employerSubtitle
import ru.hh.applicant.feature.job_search_status.presentation.model.AlrorixGartaTraExperimentVariant
import ru.hh.shared.core.mvvm_compose.collectViewState
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.ui.design_system.components.banners.aliases.NoTitleNoButtonBanner
import ru.hh.shared.core.ui.design_system.components.buttons.aliases.TitleButton
import ru.hh.shared.core.ui.design_system.components.cells.aliases.TitleCell
import ru.hh.shared.core.ui.design_system.components.cells.common.PaginationErrorCell
import ru.hh.shared.core.ui.design_system.components.dialog.bottom_sheets.parts.BottomSheetHeader
import ru.hh.shared.core.ui.design_system.components.skeleton.Skeleton
import ru.hh.shared.core.ui.alrorix.component.AlrorixSpacer
import ru.hh.shared.core.ui.alrorix.component.action.ActionSpec
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarMode
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarSpec
import ru.hh.shared.core.ui.alrorix.component.avatar.AvatarStyle
import ru.hh.shared.core.ui.alrorix.component.avatar.ImageSource
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.cell.CellSpec
import ru.hh.shared.core.ui.alrorix.component.cell.AlrorixCell
import ru.hh.shared.core.ui.alrorix.component.checkable_card.CheckableCardSpec
import ru.hh.shared.core.ui.alrorix.component.checkable_card.AlrorixCheckableCard
import ru.hh.shared.core.ui.alrorix.component.checkable_card.create as checkableCardSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.AlrorixNavigationBar
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSize
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.navigationBarRightSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.rememberStaticNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarRightIconSpec
import ru.hh.shared.core.ui.alrorix.component.radio.RadioSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.LocalAlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixCornerSize
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme as AlrorixThemeContent

/**
 * Entry point: collects the view model state and picks the legacy or Alrorix layout by experiment
 * variant.
 */
@Composable
fun ChooseEmployerBottomSheetComposeScreen(
    viewModel: ChooseEmployerViewModel,
    experimentVariant: AlrorixGartaTraExperimentVariant
) {
    // The sheet starts in a loading state until the view model emits, so the skeleton body shows
    // on first composition; the `by` delegate recomposes the chosen screen on each new state.
    val state by collectViewState(viewModel, ChooseEmployerState.LoadingState(""))
    // Variant A keeps the legacy design system screen, the other variants use Alrorix
    if (experimentVariant == AlrorixGartaTraExperimentVariant.A) {
        // This resolves to the private overload that takes a state, not to this public function,
        // because the named arguments match only that signature.
        ChooseEmployerBottomSheetComposeScreen(state = state, viewModel = viewModel)
    } else {
        AlrorixChooseEmployerBottomSheetComposeScreen(state = state, viewModel = viewModel, experimentVariant = experimentVariant)
    }
}

/**
 * Legacy layout: a sheet header with the state title and a close action, then one body chosen by
 * state subtype, then a fixed 32dp bottom gap. State subtypes not listed in the `when` fall to
 * `else` and show only the header and the gap.
 */
@Composable
private fun ChooseEmployerBottomSheetComposeScreen(state: ChooseEmployerState, viewModel: ChooseEmployerViewModel) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BottomSheetHeader(
            sheetHeader = SheetHeaderFactory.create(
                title = state.title,
                onCloseClick = viewModel::onCloseClick
            )
        )

        // Each branch hands the body only the view model callbacks it needs; the finish button is
        // wired straight to sendSelectedEmployers.
        when (state) {
            is ChooseEmployerState.EmployersState -> DataState(
                state = state,
                onEmployerSelect = viewModel::onEmployerSelect,
                onEmployerClick = viewModel::onEmployerClick,
                onOtherEmployerExperimentClick = viewModel::onOtherEmployerExperimentClick,
                onOtherEmployerClick = viewModel::onOtherEmployerClick,
                onFinishButtonClick = viewModel::sendSelectedEmployers
            )

            is ChooseEmployerState.EmptyState -> EmptyUiState(
                state = state,
                onExternalContactClick = viewModel::onExternalContactClick,
                onApplicantInitiatedContactClick = viewModel::onApplicantInitiatedContactClick,
                onOtherClick = viewModel::onOnOtherClick
            )

            is ChooseEmployerState.ErrorState -> ErrorState(state = state, onRefreshClick = viewModel::onRefreshClick)
            is ChooseEmployerState.LoadingState -> LoadingState()
            else -> Unit
        }

        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * Alrorix layout: the same state-to-body routing as the legacy screen, but the header is a drag
 * indicator plus a large-title navigation bar. For any variant other than E, the list and empty
 * bodies are built without radio indicators.
 */
@Composable
private fun AlrorixChooseEmployerBottomSheetComposeScreen(
    state: ChooseEmployerState,
    viewModel: ChooseEmployerViewModel,
    experimentVariant: AlrorixGartaTraExperimentVariant
) {
    // Everything below, including the indicator that reads LocalAlrorixTheme, is composed inside
    // this theme wrapper.
    AlrorixThemeContent {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The indicator is centred by passing the Column's align modifier in, because the
            // indicator Box has no alignment of its own.
            BottomSheetHeaderIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))

            val title = state.title.asTextRes()
            // Only EmptyState supplies a subtitle; every other state gets null, so the bar shows
            // just the title.
            val subtitle = (state as? ChooseEmployerState.EmptyState)?.description?.asTextRes()
            // The right spec has a single close icon, and its click lambda calls onCloseClick
            // without checking the icon id, so any right-side action closes the sheet.
            val navigationBarState = rememberStaticNavigationBarSpec(
                title,
                subtitle,
                NavigationBarTitleSize.Large,
                null,
                rightSpec = navigationBarRightSpec(
                    listOf(
                        NavigationBarRightIconSpec(
                            id = "Close button",
                            actionSpec = ActionSpec(
                                src = AlrorixTheme.icons.cross,
                                mode = ActionSpec.Mode.Secondary,
                                style = ActionSpec.Style.Neutral,
                            ),
                        )
                    ),
                    { viewModel.onCloseClick() }
                )
            )
            AlrorixNavigationBar(spec = navigationBarState)

            // Error and loading reuse the legacy composables, so those two states look the same in
            // every variant.
            when (state) {
                is ChooseEmployerState.EmployersState ->
                    AlrorixDataState(
                        state = state,
                        showItemRadioIndicators = experimentVariant == AlrorixGartaTraExperimentVariant.E,
                        onEmployerSelect = viewModel::onEmployerSelect,
                        onEmployerClick = viewModel::onEmployerClick,
                        onOtherEmployerExperimentClick = viewModel::onOtherEmployerExperimentClick,
                        onOtherEmployerClick = viewModel::onOtherEmployerClick,
                        onSaveButtonClick = viewModel::sendSelectedEmployers
                    )

                is ChooseEmployerState.EmptyState -> AlrorixEmptyUiState(
                    state = state,
                    showItemRadioIndicators = experimentVariant == AlrorixGartaTraExperimentVariant.E,
                    onExternalContactClick = viewModel::onExternalContactClick,
                    onApplicantInitiatedContactClick = viewModel::onApplicantInitiatedContactClick,
                    onOtherClick = viewModel::onOnOtherClick
                )

                is ChooseEmployerState.ErrorState -> ErrorState(state = state, onRefreshClick = viewModel::onRefreshClick)
                is ChooseEmployerState.LoadingState -> LoadingState()
                else -> Unit
            }

            // This plays the same role as the 32dp Spacer at the end of the legacy screen.
            AlrorixSpacer(size = 32.dp)
        }
    }
}

/**
 * Draws a 36x4dp bar with 8dp of top padding in the theme's neutral primary background colour. The
 * caller's modifier is chained last with `then`, after the built-in padding, size and background.
 */
@Composable
private fun BottomSheetHeaderIndicator(modifier: Modifier = Modifier) {
    Box(
        modifier = Modifier
            .padding(top = 8.dp)
            .size(width = 36.dp, height = 4.dp)
            .background(color = LocalAlrorixTheme.current.colors.background.neutral.primary)
            .then(modifier)
    )
}

/**
 * Legacy employer list. The LazyColumn sits in a Box with the footer buttons overlaid at the
 * bottom, so the list gets enough bottom padding to keep its last rows from hiding under the
 * buttons.
 */
@Composable
private fun DataState(
    state: ChooseEmployerState.EmployersState,
    onEmployerSelect: (String) -> Unit,
    onEmployerClick: (String) -> Unit,
    onOtherEmployerExperimentClick: () -> Unit,
    onOtherEmployerClick: () -> Unit,
    onFinishButtonClick: () -> Unit,
) {
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // 160dp leaves room for the two stacked buttons shown when canFinish is true; 100dp is for
        // the single button shown otherwise.
        LazyColumn(
            modifier = Modifier.padding(bottom = if (state.canFinish) 160.dp else 100.dp),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 6.dp)
        ) {
            // The index is ignored here; a tap either toggles the employer in multi-choice mode or
            // selects it directly, passing only the card id.
            itemsIndexed(items = state.employers) { _, item ->
                TitleCell(
                    text = item.card.name,
                    onClick = {
                        if (state.isMultiChoice) {
                            onEmployerSelect(item.card.id)
                        } else {
                            onEmployerClick(item.card.id)
                        }
                    }
                )
            }
        }
        // The branches are checked in order, so canFinish wins even when isEmployersEmpty is also
        // true. Only the last branch calls onOtherEmployerClick; the first two call
        // onOtherEmployerExperimentClick.
        if (state.canFinish) {
            Column(
                modifier = Modifier.align(Alignment.BottomCenter),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The 12dp bottom padding separates this button from the apply button below it,
                // which carries the 32dp sheet-edge padding.
                TitleButton(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 12.dp)
                        .testTag("choose_employer_another_company_button"),
                    text = stringResource(GartaTraStrings.OTHER_COMPANY_BUTTON),
                    style = ButtonStyle.secondary(),
                    onClick = onOtherEmployerExperimentClick
                )
                TitleButton(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp, bottom = 32.dp),
                    text = stringResource(GartaTraStrings.APPLY_BUTTON),
                    style = ButtonStyle.primary(),
                    onClick = onFinishButtonClick
                )
            }
        } else if (state.isEmployersEmpty) {
            // With no employers, the secondary other-company button stands alone, with the same
            // text, tag and callback as in the canFinish footer.
            TitleButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
                    .testTag("choose_employer_another_company_button"),
                text = stringResource(GartaTraStrings.OTHER_COMPANY_BUTTON),
                style = ButtonStyle.secondary(),
                onClick = onOtherEmployerExperimentClick
            )
        } else {
            // This fallback uses the tertiary style, the OTHER_BUTTON text and a different test
            // tag from the two branches above.
            TitleButton(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(start = 16.dp, end = 16.dp, bottom = 32.dp)
                    .testTag("choose_employer_other_company_button"),
                text = stringResource(GartaTraStrings.OTHER_BUTTON),
                style = ButtonStyle.tertiary(),
                onClick = onOtherEmployerClick
            )
        }
    }
}

/**
 * Alrorix employer list: checkable cards in a weighted list, with the footer in a column below
 * it.
 */
@Composable
private fun AlrorixDataState(
    state: ChooseEmployerState.EmployersState,
    showItemRadioIndicators: Boolean,
    onEmployerSelect: (String) -> Unit,
    onEmployerClick: (String) -> Unit,
    onOtherEmployerExperimentClick: () -> Unit,
    onOtherEmployerClick: () -> Unit,
    onSaveButtonClick: () -> Unit,
) {
    // Unlike the legacy Box overlay, this Column stacks the footer under the list, so no bottom
    // padding has to be reserved for the buttons.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the list the height left over after the footer is measured, so a long
        // list scrolls inside that space and the footer stays visible.
        LazyColumn(
            modifier = Modifier.weight(1f),
            contentPadding = PaddingValues(
                horizontal = 16.dp,
                vertical = 8.dp
            )
        ) {
            // For example, a single-choice state in variant E gives each card Radio mode, a
            // right-side radio that mirrors item.selected, and a tap that calls
            // onEmployerClick(id). A multi-choice state in variant A gives Checkbox mode, no
            // radio, and onEmployerSelect(id).
            itemsIndexed(items = state.employers) { index, item ->
                AlrorixEmployerCheckableCard(
                    index = index,
                    item = item,
                    mode = if (state.isMultiChoice) CheckableCardSpec.Mode.Checkbox else CheckableCardSpec.Mode.Radio,
                    right = if (showItemRadioIndicators) CellSpec.Right.RadioButton(RadioSpec(item.selected)) else null,
                    onCheckedChange = if (state.isMultiChoice) onEmployerSelect else onEmployerClick,
                )
            }
        }

        // The footer branches follow the same order and callbacks as the legacy DataState. Every
        // Alrorix branch uses OtherCompanyButton, however, so all three show the OTHER_BUTTON text
        // and the same test tag.
        if (state.canFinish) {
            Column(
                modifier = Modifier.padding(all = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Sharing one style makes the save button and the other-company button both
                // Accent. They still differ, because OtherCompanyButton always sets Secondary
                // mode.
                val buttonStyle = ButtonSpec.Style.Accent

                AlrorixButton(
                    spec = ButtonSpec(
                        state = ButtonSpec.State(TextRes.fromRes(GartaTraStrings.SAVE_BUTTON)),
                        style = buttonStyle,
                        size = ButtonSpec.Size.Medium,
                    ),
                    onClick = onSaveButtonClick,
                    modifier = Modifier
                        .fillMaxWidth(),
                )

                AlrorixSpacer(size = 12.dp)

                OtherCompanyButton(
                    onClick = onOtherEmployerExperimentClick,
                    style = buttonStyle
                )
            }
        } else if (state.isEmployersEmpty) {
            // Here the padding comes from the modifier, because no enclosing padded Column exists
            // in this branch.
            OtherCompanyButton(
                onClick = onOtherEmployerExperimentClick,
                style = ButtonSpec.Style.Neutral,
                modifier = Modifier
                    .padding(all = 16.dp)
            )
        } else {
            OtherCompanyButton(
                onClick = onOtherEmployerClick,
                style = ButtonSpec.Style.Neutral,
                modifier = Modifier
                    .padding(all = 16.dp)
            )
        }
    }
}

/**
 * A full-width, medium, Secondary-mode button with OTHER_BUTTON text and a fixed test tag. The
 * caller's modifier is applied first, so padding passed in sits outside the fillMaxWidth and
 * testTag that follow.
 */
@Composable
private fun OtherCompanyButton(
    onClick: () -> Unit,
    style: ButtonSpec.Style,
    modifier: Modifier = Modifier,
) {
    AlrorixButton(
        spec = ButtonSpec(
            state = ButtonSpec.State(TextRes.fromRes(GartaTraStrings.OTHER_BUTTON)),
            style = style,
            mode = ButtonSpec.Mode.Secondary,
            size = ButtonSpec.Size.Medium,
        ),
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .testTag("choose_employer_other_company_button"),
    )
}

/**
 * A checkable card keyed by the employer id, with its checked state taken from item.selected. The
 * card's change callback drops its second argument and forwards only the id, so whether a tap
 * selects or deselects is decided by the view model, not by the card's reported value.
 */
@Composable
private fun AlrorixEmployerCheckableCard(
    index: Int,
    item: EmployerListItem,
    mode: CheckableCardSpec.Mode,
    right: CellSpec.Right?,
    onCheckedChange: (String) -> Unit,
) {
    // The card gets an index-based test tag and the inner cell gets a name-based one, so tests can
    // find an employer either by position or by title.
    AlrorixCheckableCard(
        checkableCardSpec(
            item.card.id,
            mode,
            item.selected,
            borderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static300)
        ),
        { id, _ -> onCheckedChange(id) },
        Modifier
            .fillMaxWidth()
            .testTag(EmployersSERPTestTags.indexedCardTag(index)),
    ) {
        // Copying the property into a local val lets the null check below smart-cast it for
        // ImageSource.Remote.
        val logoUrl = item.card.logoUrl
        // The subtitle text comes from employerSubtitle applied to the whole card.
        AlrorixCell(
            spec = CellSpec(
                content = CellSpec.Content.TitleSubtitle(
                    CellSpec.Content.TextSpec(item.card.name.asTextRes()),
                    CellSpec.Content.TextSpec(employerSubtitle(item.card).asTextRes()),
                ),
                right = right,
                avatar = if (logoUrl != null) {
                    // The image is a remote circle with the Placeholder mode, so the avatar shows
                    // the placeholder instead of the logo image at the same 48 size.
                    AvatarSpec(
                        AvatarMode.Circle.Image(ImageSource.Remote(logoUrl), AvatarMode.Circle.Placeholder),
                        AvatarStyle.Size.Size48,
                        true,
                        false
                    )
                } else {
                    // With no logo URL, the cell is built without an avatar.
                    null
                },
            ),
            modifier = Modifier
                .fillMaxWidth()
                .testTag(EmployersSERPTestTags.titledCardTag(item.card.name)),
        )
    }
}

/**
 * Alrorix empty state: three radio-style cards spaced 12dp apart; the explanatory message is in
 * the navigation bar subtitle.
 */
@Composable
private fun AlrorixEmptyUiState(
    state: ChooseEmployerState.EmptyState,
    showItemRadioIndicators: Boolean,
    onExternalContactClick: () -> Unit,
    onApplicantInitiatedContactClick: () -> Unit,
    onOtherClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The 12dp spacedBy gap is added only between the three cards, not before the first or after
    // the last.
    Column(
        modifier = modifier
            .padding(all = 8.dp),
        verticalArrangement = Arrangement.spacedBy(space = 12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The first option's label comes from the state's retryButtonTitle; the other two use
        // fixed string resources. The test tags match those in the legacy EmptyUiState, so one UI
        // test can target either look.
        AlrorixEmptyUiItem(
            id = "External contact button",
            title = state.retryButtonTitle.asTextRes(),
            showItemRadioIndicators = showItemRadioIndicators,
            onClick = onExternalContactClick,
            modifier = Modifier.testTag(tag = "choose_employer_external_contact_button")
        )
        AlrorixEmptyUiItem(
            id = "Applicant initiated contact button",
            title = TextRes.fromRes(GartaTraStrings.APPLICANT_INITIATED_CONTACT),
            showItemRadioIndicators = showItemRadioIndicators,
            onClick = onApplicantInitiatedContactClick,
            modifier = Modifier.testTag(tag = "choose_employer_applicant_initiated_contact_button")
        )
        AlrorixEmptyUiItem(
            id = "Other button",
            title = TextRes.fromRes(GartaTraStrings.OTHER_OPTION),
            showItemRadioIndicators = showItemRadioIndicators,
            onClick = onOtherClick,
            modifier = Modifier.testTag(tag = "choose_employer_other_button")
        )
    }
}

/**
 * Each option is a Radio-mode card built without a selected value and with a callback that ignores
 * both arguments. A tap therefore just runs onClick, and the card never reports which option it
 * holds.
 */
@Composable
private fun AlrorixEmptyUiItem(
    id: String,
    title: TextRes,
    showItemRadioIndicators: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    AlrorixCheckableCard(
        checkableCardSpec(
            id,
            CheckableCardSpec.Mode.Radio,
            borderRadius = AlrorixBorderRadius(AlrorixCornerSize.Static300)
        ),
        { _, _ -> onClick() },
        modifier.fillMaxWidth(),
    ) {
        // With indicators on, the title goes in a cell whose right-side radio is always drawn
        // unchecked. Otherwise the title is one centred line of paragraph text, and overflow past
        // one line is cut off by maxLines.
        if (showItemRadioIndicators) {
            AlrorixCell(
                spec = CellSpec(
                    content = CellSpec.Content.TitleSubtitle(CellSpec.Content.TextSpec(title)),
                    right = CellSpec.Right.RadioButton(RadioSpec(false)),
                )
            )
        } else {
            AlrorixText(
                text = title.asString(),
                style = AlrorixTheme.typography.paragraph.medium,
                modifier = Modifier.fillMaxWidth(),
                textAlign = TextAlign.Center,
                maxLines = 1,
            )
        }
    }
}


/**
 * Legacy empty state: the state description is shown in a neutral banner, followed by three
 * tappable rows wired to the same callbacks as the Alrorix cards.
 */
@Composable
private fun EmptyUiState(
    state: ChooseEmployerState.EmptyState,
    onExternalContactClick: () -> Unit,
    onApplicantInitiatedContactClick: () -> Unit,
    onOtherClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        NoTitleNoButtonBanner(
            text = state.description,
            style = BannerStyle.neutral(),
            modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 8.dp),
        )
        TitleCell(modifier = Modifier.testTag(tag = "choose_employer_external_contact_button"),
            text = state.retryButtonTitle,
            onClick = onExternalContactClick)
        TitleCell(modifier = Modifier.testTag(tag = "choose_employer_applicant_initiated_contact_button"),
            text = stringResource(GartaTraStrings.APPLICANT_INITIATED_CONTACT),
            onClick = onApplicantInitiatedContactClick)
        TitleCell(modifier = Modifier.testTag(tag = "choose_employer_other_button"),
            text = stringResource(GartaTraStrings.OTHER_OPTION),
            onClick = onOtherClick)
    }
}

/**
 * Shows a pagination-style error cell whose retry action triggers a reload through onRefreshClick.
 * isErrorVisible is always true because this composable is shown only in the error state.
 */
@Composable
private fun ErrorState(
    state: ChooseEmployerState.ErrorState,
    onRefreshClick: () -> Unit
) {
    // A NoInternetConnectionException gets the dedicated no-internet text, and any other error
    // gets ErrorText's generic mapping. Both calls read the current Android context to resolve
    // strings.
    val errorText = if (state.error is NoInternetConnectionException) {
        ErrorText.noInternet(LocalContext.current, state.error)
    } else {
        ErrorText.fromError(LocalContext.current, state.error)
    }

    PaginationErrorCell(
        errorText = errorText,
        onRetryClick = { onRefreshClick() },
        isErrorVisible = true
    )
}

/**
 * Four fixed placeholder bars, each 24dp tall with 16dp padding and a different width. They show
 * no data from the state.
 */
@Composable
private fun LoadingState(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Skeleton(
            modifier = Modifier.padding(16.dp),
            width = 169.dp,
            height = 24.dp
        )

        Skeleton(
            modifier = Modifier.padding(16.dp),
            width = 230.dp,
            height = 24.dp
        )

        Skeleton(
            modifier = Modifier.padding(16.dp),
            width = 126.dp,
            height = 24.dp
        )

        Skeleton(
            modifier = Modifier.padding(16.dp),
            width = 174.dp,
            height = 24.dp
        )
    }
}
