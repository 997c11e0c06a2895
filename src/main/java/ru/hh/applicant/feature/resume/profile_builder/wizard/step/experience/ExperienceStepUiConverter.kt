/*
 * Builds the cell list and button configs for the resume wizard's experience step from the current
 * edit state and resume conditions. createUiState is the entry point. It stacks an optional step
 * header, then the experience cells sorted newest first with an error row under any item that has
 * one, then a step-level error text and a bottom spacer. It pairs these with save and add button
 * configs and a skip flag. The private helpers each build one piece and share only the injected
 * resources and step params.
 */
package ru.hh.applicant.feature.resume.profile_builder.wizard.step.experience

import adapteritems.SpaceItem
import buttonstyles.stepButtonStyle
import cells.base.BaseCell
import editprofile.EditProfileState
import cellevents.AddButtonEvent
import cellitems.AddButtonCellItem
import listitems.ListItemFactory
import profilesteps.isWizardStep
import profilesteps.toStepMainItem
import profilesteps.toWizardStep
import stepconditions.maxCount
import stepheader.isHeaderVisible
import items.TextItem
import theme.DimenResources
import theme.ItemColors
import theme.ThemeAttrs
import titles.TitleModel
import java.util.Date
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.model.resume.experience.ExperienceItem
import ru.hh.applicant.core.model.resume.experience.ResumeExperience
import ru.hh.applicant.core.model.resume.resume_profile.hasOption
import ru.hh.applicant.core.model.resume.resume_profile.toFieldOptions
import ru.hh.applicant.feature.resume.core.network.model.error.experience.ExperienceErrors
import ru.hh.applicant.feature.resume.core.profile.base_ui.R
import ru.hh.applicant.feature.resume.core.profile.base_ui.converter.model.DraviBexListenersModel
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.mapping.ExperienceItemDescriptionConverter
import ru.hh.applicant.feature.resume.profile_builder.ProfileBuilderPlurals
import ru.hh.applicant.feature.resume.profile_builder.ProfileBuilderStrings
import ru.hh.shared.core.conditions.ConditionBelowMin
import ru.hh.shared.core.conditions.ConditionResourceIds
import ru.hh.shared.core.conditions.FieldCondition
import ru.hh.shared.core.conditions.FieldErrorDefaultUiConverter
import ru.hh.shared.core.conditions.IndexedFieldError
import ru.hh.shared.core.conditions.RequiredError
import ru.hh.shared.core.model.conditions.FieldConditions
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.design_system.buttons.base.ButtonModel
import ru.hh.shared.core.ui.design_system.buttons.styles.ButtonStyle
import ru.hh.shared.core.ui.design_system.molecules.cells.SeparatorType
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.AddButtonCell
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.CompoundCell
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.DetailCell
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.base.CompoundCellClickListener
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.InjectConstructor

@InjectConstructor
class ExperienceStepUiConverter(
    private val resourceSource: ResourceSource,
    private val experienceItemSubtitleConverter: ExperienceItemDescriptionConverter,
    private val params: ExperienceStepParams,
    private val fieldErrorDefaultUiConverter: FieldErrorDefaultUiConverter,
) {

    private fun createAddButton(editProfileState: EditProfileState): ButtonModel.Config =
        ButtonModel.Config(
            textString = resourceSource.getString(ProfileBuilderStrings.experienceAddButton),
            type = ButtonStyle.stepButtonStyle(),
            isActive = editProfileState.isCreating && editProfileState.resume.experience.experienceList.isEmpty(),
            isVisible = !editProfileState.isCreating,
        )

    /**
     * Save is enabled only outside creation mode with at least one item. On a wizard step it is
     * shown only once the resume differs from the original; on other steps it is shown whenever
     * not creating.
     */
    private fun createSaveButton(editProfileState: EditProfileState): ButtonModel.Config =
        ButtonModel.Config(
            textString = resourceSource.getString(ProfileBuilderStrings.experienceSaveButton),
            isActive = !editProfileState.isCreating && editProfileState.resume.experience.experienceList.isNotEmpty(),
            isVisible = !editProfileState.isCreating && (!params.stepInfo.step.isWizardStep()
                    || editProfileState.originalResume != editProfileState.resume),
        )

    /**
     * The quantity passed picks the plural form. RequiredError uses 0, IndexedFieldError uses its
     * count, and ConditionBelowMin uses the shortfall, e.g. min 3 with value 1 gives 2 missing.
     * Any other condition falls back to the shared default error text.
     */
    private fun getErrorText(fieldError: FieldCondition): String = when (fieldError) {
        is RequiredError -> resourceSource.getQuantityString(ProfileBuilderPlurals.experienceCountError, 0)
        is IndexedFieldError -> resourceSource.getQuantityString(ProfileBuilderPlurals.experienceCountError, fieldError.count)
        is ConditionBelowMin -> resourceSource.getQuantityString(ProfileBuilderPlurals.experienceMissingCount, fieldError.min - fieldError.value)
        else -> resourceSource.getString(ConditionResourceIds.defaultError)
    }

    /**
     * Returns item cells interleaved with their error rows, followed by the add-button cells when
     * the item limit allows.
     */
    private fun getExperienceItems(
        experience: ResumeExperience,
        experienceItemsErrors: List<ExperienceErrors?>,
        listenersModel: DraviBexListenersModel,
    ): List<AdapterItem> = buildList {
        // Taken once, so every item without an end date compares as ending at the same instant and
        // counts as the latest.
        val date = Date()
        // Errors are paired with items by index before sorting, so each error row stays under its
        // own item after reordering; getOrNull gives null for items past the end of the error
        // list. Ascending by end then start, then reversed, puts the newest first: an item with no
        // end sorts above one that ended, and two items with no end are ordered by later start
        // first.
        val sortedExperiences = experience.experienceList
            .mapIndexed { index, experienceItem ->
                experienceItem to experienceItemsErrors.getOrNull(index)
            }
            .sortedWith(
                compareBy<Pair<ExperienceItem, ExperienceErrors?>>(
                    { it.first.end ?: date },
                    { it.first.start },
                )
            )
            .reversed()

        sortedExperiences.forEach { (experienceItem, errors) ->
            add(createExperienceItemCell(experienceItem, listenersModel))

            // An error row is added only when createErrorCell finds text to show.
            errors?.let {
                createErrorCell(
                    errors = it,
                    companyName = experienceItem.company,
                    companyId = experienceItem.companyId,
                )?.let(::add)
            }
        }

        addAll(
            createAddButtonCells(
                experience = experience,
                addButtonCellClickListener = listenersModel.addButtonCellClickListener,
            ),
        )
    }

    /**
     * Despite the name, this yields a single bottom spacer that createUiState appends after all
     * other content.
     */
    private fun getHeaderCells(): List<AdapterItem> =
        listOf(SpaceItem(resourceSource.getDimensionPixelSize(DimenResources.bottomSpace)))

    /**
     * The cell id is built from the company name and company id; tapping carries an edit action
     * holding the item itself.
     */
    private fun createExperienceItemCell(experienceItem: ExperienceItem, listenersModel: DraviBexListenersModel) =
        CompoundCell.create(
            id = "${experienceItem.company} ${experienceItem.companyId}",
            title = experienceItem.position,
            subtitle = experienceItem.company,
            description = experienceItemSubtitleConverter.convert(experienceItem),
            isDisabled = false,
            separatorType = SeparatorType.L16,
            resumeAction = ResumeAction.EDIT_EXPERIENCE_INFO(experienceItem),
            cellListener = listenersModel.headerSubtitleDescriptionChevronCellListener,
        )

    private fun createErrorCell(
        errors: ExperienceErrors,
        companyName: String,
        companyId: String,
    ): BaseCell? {
        // Field errors are checked in this fixed priority, and only the first non-null one is
        // shown.
        val error = listOfNotNull(
            errors.start,
            errors.end,
            errors.company,
            errors.position,
        ).firstOrNull()
        // A description error shows a fixed string, and only when none of the four fields above
        // has an error.
        val errorText = error
            ?.let(fieldErrorDefaultUiConverter::convert)
            ?: errors.description?.let { resourceSource.getString(ProfileBuilderStrings.experienceDescriptionError) }

        // Returns null when no error text was found, so the caller adds no row.
        return errorText?.let {
            DetailCell(
                id = "$companyName $companyId error",
                title = TitleModel.plainText(it, color = ThemeAttrs.errorColor),
                error = errors,
            )
        }
    }

    fun createUiState(
        editProfileState: EditProfileState,
        resumeConditions: ResumeConditions,
        listenersModel: DraviBexListenersModel,
    ): ExperienceStepUiState {
        val experience = editProfileState.resume.experience
        val items = mutableListOf<AdapterItem>()
        val experienceErrors = editProfileState.errors.experience

        // The header block (spacer, step title item, spacer) is added only when the step info
        // marks the header as visible.
        if (params.stepInfo.isHeaderVisible()) {
            items += ListItemFactory.headerSpace()
            items += params.stepInfo.step.toWizardStep().toStepMainItem(resourceSource)
            items += ListItemFactory.headerSpace()
        }
        items += getExperienceItems(
            experience = experience,
            experienceItemsErrors = editProfileState.errors.experienceItems,
            listenersModel = listenersModel,
        )

        // The step-level experience error goes after the items and add cell, before the bottom
        // spacer.
        experienceErrors?.let {
            items.add(TextItem(text = getErrorText(it), color = ThemeAttrs.errorColor, align = ItemColors.errorAlign))
        }

        items += getHeaderCells()

        // A missing or differently typed entry gives null, which makes canSkipStep false because
        // minCount must equal 0 exactly.
        val experienceConditions = resumeConditions.conditions["experience"] as? FieldConditions
        val currentStepFields = params.stepInfo.step.toFieldOptions()
        // If the current step's field options lack "experience", the list is empty, but the
        // buttons and skip flag are still computed.
        val cells = items.takeIf { currentStepFields.hasOption("experience") }.orEmpty()
        val saveButton = createSaveButton(editProfileState)
        val addButton = createAddButton(editProfileState)
        // The step is skippable only with no items, not required, and minCount explicitly 0. For
        // example, required null and minCount 0 gives true, while minCount null gives false.
        val canSkipStep = experience.experienceList.isEmpty() &&
                experienceConditions?.required != true &&
                experienceConditions?.minCount == 0

        return ExperienceStepUiState(
            items = cells,
            saveButton = saveButton,
            addButton = addButton,
            canSkipStep = canSkipStep,
        )
    }

    private fun createAddButtonCells(
        experience: ResumeExperience,
        addButtonCellClickListener: CompoundCellClickListener<AddButtonCellItem, AddButtonEvent, ResumeAction>,
    ): List<AdapterItem> = buildList {
        // The add cell and its spacer appear only while the item count is below the step's max
        // count; e.g. max 5 with 5 items shows neither.
        val maxExperienceItemsCount = params.stepInfo.conditions.maxCount()
        if (experience.experienceList.size < maxExperienceItemsCount) {
            add(ListItemFactory.addButtonSpace())
            // The wording differs between adding the first item and adding further ones.
            val addButtonCellText = if (experience.experienceList.isEmpty()) {
                resourceSource.getString(R.string.resume_profile_experience_cell_add_experience)
            } else {
                resourceSource.getString(R.string.resume_profile_experience_cell_add_experience_not_empty)
            }
            add(
                AddButtonCell(
                    id = R.string.resume_profile_experience_cell_add_experience.toString(),
                    text = addButtonCellText,
                    isDisabled = false,
                    separatorType = SeparatorType.NONE,
                    resumeAction = ResumeAction.ADD_EXPERIENCE_INFO(false),
                    cellListener = addButtonCellClickListener,
                )
            )
        }
    }
}
