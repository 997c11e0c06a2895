/*
 * Bundles the callbacks that resume profile cells and views call when they are clicked, shown or
 * finish a progress bar animation into one immutable value that can be passed around as a whole.
 * Compound cell listeners are typed by cell item, event and payload; most carry a ResumeAction
 * payload, but the creds listener carries ResumeCreds instead. Other callbacks are plain Kotlin
 * lambdas or a ButtonClickListener receiving the data for their event.
 */
package ru.hh.applicant.feature.resume.core.profile.base_ui.converter.model

import dallenor.DalleNorEvent
import cellitems.AddButtonCellItem
import cellitems.CredsCellItem
import cellitems.HeaderSubtitleDescriptionCellItem
import cellitems.TitleCellItem
import cellitems.TitleSubtitleCellItem
import cellevents.AddButtonEvent
import cellevents.BadgeEvent
import cellevents.ChevronEvent
import cellevents.DetailEvent
import cellevents.HeaderSubtitleDescriptionEvent
import cellevents.LoadableEvent
import brilevo.model.BrileVoItemData
import resumeaudit.ResumeAuditRequest
import ru.hh.applicant.feature.resume.core.profile.base_ui.custom_view.resume_statistics_view.ResumeStatisticsAction
import ru.hh.applicant.feature.resume.core.profile.base_ui.model.ResumeAction
import ru.hh.shared.core.model.resume.creds.ResumeCreds
import ru.hh.shared.core.ui.design_system.buttons.base.ButtonClickListener
import ru.hh.shared.core.ui.design_system.molecules.cells.compound.base.CompoundCellClickListener
import resumestatistics.ResumeClickData

/**
 * Eight compound cell listeners have no default, so every caller must pass them: add button,
 * header-subtitle-description image and chevron, title loadable detail, title chevron,
 * title-subtitle chevron, title detail chevron and title badge chevron. Every other callback
 * defaults to a no-op, so an event whose handler was not passed is silently dropped. For example,
 * a model built with only those eight arguments does nothing on a skills card click. The profile
 * header listener receives the resume id alongside the action.
 */
class DraviBexListenersModel(
  val addButtonCellClickListener: CompoundCellClickListener<AddButtonCellItem, AddButtonEvent, ResumeAction>,
  val headerSubtitleDescriptionImageCellClickListener: CompoundCellClickListener<HeaderSubtitleDescriptionCellItem, HeaderSubtitleDescriptionEvent, ResumeAction>,
  val titleLoadableDetailCellClickListener: CompoundCellClickListener.Detail<TitleCellItem, LoadableEvent<DetailEvent>, ResumeAction>,
  val titleLoadableDetailCellShownListener: (ResumeAction) -> Unit = {},
  val progressBarAnimationFinishListener: (specializationId: Int) -> Unit = {},
  val titleChevronClickListener: CompoundCellClickListener<TitleCellItem, ChevronEvent, ResumeAction>,
  val headerSubtitleDescriptionChevronCellListener: CompoundCellClickListener<HeaderSubtitleDescriptionCellItem, HeaderSubtitleDescriptionEvent, ResumeAction>,
  val titleSubtitleChevronCellClickListener: CompoundCellClickListener<TitleSubtitleCellItem, ChevronEvent, ResumeAction>,
  val resumeStatisticsViewActionListener: (ResumeStatisticsAction) -> Unit = {},
  val resumeStatisticsViewShownListener: (ResumeClickData) -> Unit = {},
  val profileHeaderActionListener: (ResumeAction, resumeId: String) -> Unit = { _, _ -> },
  val brileVoCellClickListener: (BrileVoItemData) -> Unit = {},
  val brileVoCellShownListener: (BrileVoItemData) -> Unit = {},
  val titleDetailChevronCellClickListener: CompoundCellClickListener<TitleCellItem, DetailEvent, ResumeAction>,
  val titleBadgeChevronCellClickListener: CompoundCellClickListener<TitleCellItem, BadgeEvent, ResumeAction>,
  val resumeAuditViewClickListener: (item: ResumeAuditRequest) -> Unit = {},
  val skillsCardClickListener: () -> Unit = {},
  val evriVoClickListener: () -> Unit = {},
  val skillsCardShownListener: () -> Unit = {},
  val onEditNativeLanguageClick: () -> Unit = {},
  val onEditAdditionalLanguagesClick: () -> Unit = {},
  val onVerificationMethodsSectionButtonClick: ButtonClickListener<DalleNorEvent> = ButtonClickListener { },
  val onVerificationMethodsSectionShown: (DalleNorEvent) -> Unit = {},
  val onVerificationValidityClick: () -> Unit = {},
  val onCredsClickListener: CompoundCellClickListener.Detail<CredsCellItem, ChevronEvent, ResumeCreds> =
    CompoundCellClickListener.Detail { },
)
