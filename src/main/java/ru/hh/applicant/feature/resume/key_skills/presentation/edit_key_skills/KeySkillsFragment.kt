/*
 * Loads a resume and its conditions together, then opens a per-fragment Toothpick scope that
 * shares one KeySkillsFeature and one BeltaVexFeature with everything resolved in it. Every
 * emission from either feature rebuilds the whole UI state through KeySkillsAggregator and
 * KeySkillsUiConverter and stores it in Compose state, which the screen renders. Taps route back
 * into both features: the skills feature gets the full new list, and the recommendations feature
 * is asked to refresh for it. Nothing editor-related works until openEditor has set editorScope,
 * and onDestroy disposes the streams before closing that scope.
 */
package ru.hh.applicant.feature.resume.key_skills.presentation.edit_key_skills

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import designres.ErrorStringRes
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.JsonArray
import resource.Resource
import ru.hh.android.R
import ru.hh.applicant.core.model.resume.FullResumeInfo
import ru.hh.applicant.core.model.resume.conditions.ResumeConditions
import ru.hh.applicant.core.model.resume.resume_profile.ModerationNote
import ru.hh.applicant.core.resume_network.network.converter.ResumeConditionsConverter
import ru.hh.applicant.feature.resume.core.logic.presentation.section.BaseSectionEditFragment
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApi
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore
import ru.hh.applicant.feature.resume.key_skills.analytics.edit_key_skills.KeySkillsScreenAnalytics
import ru.hh.applicant.feature.resume.key_skills.domain.edit_key_skills.model.KeySkillsParams
import ru.hh.applicant.feature.resume.key_skills.domain.edit_key_skills.mvi.KeySkillsAggregator
import ru.hh.applicant.feature.resume.key_skills.domain.edit_key_skills.mvi.KeySkillsFeature
import ru.hh.applicant.feature.resume.key_skills.domain.recommended_key_skills.mvi.BeltaVexFeature
import ru.hh.applicant.feature.resume.key_skills.facade.ResumeKeySkillsFacade
import ru.hh.applicant.feature.resume.key_skills.facade.ResumeKeySkillsDeps
import ru.hh.applicant.feature.resume.key_skills.presentation.edit_key_skills.converter.KeySkillsUiConverter
import ru.hh.applicant.feature.resume.profile_builder.ProfileBuilderStrings
import ru.hh.shared.core.conditions.EmptySkillsError
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system.organisms.banner.Banner
import ru.hh.shared.core.ui.design_system.resources.ResString
import skillsui.KeySkillsUiState
import skillsui.SkillGroupUi
import toothpick.Scope
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The key skills editor of a resume: the resume's skills, each taken off by a tap, beside the
 * skills recommended for it, each added by a tap while the resume's conditions take more. Saving
 * sends the skills to the server and goes back home. The resume and its conditions are loaded
 * first; the editor's features then live in a scope of their own, under the key skills' one.
 */
class KeySkillsFragment : BaseSectionEditFragment() {

    /**
     * Rebuilt from the arguments written by newInstance; a missing or non-list notes entry reads
     * as null.
     */
    private val params: KeySkillsParams by lazy {
        @Suppress("DEPRECATION", "UNCHECKED_CAST")
        KeySkillsParams(
            fromWizard = requireArguments().getBoolean(ARG_FROM_WIZARD),
            moderationNotes = requireArguments().getSerializable(ARG_MODERATION_NOTES) as? List<ModerationNote>,
        )
    }

    /**
     * A new facade object is made on each access and only its scope is read. The editor scope is
     * opened under that facade's scope name.
     */
    private val facadeScope: Scope get() = ResumeKeySkillsFacade().scope

    /**
     * Holds the initial load, the feature stream and each save request, all disposed together in
     * onDestroy.
     */
    private val disposables = CompositeDisposable()

    /**
     * Null until the resume and conditions load. While it is null, currentSkills gives an empty
     * list, and setSkills and save return without doing anything.
     */
    private var editorScope: Scope? = null

    /**
     * Compose state, so each assignment from the feature stream redraws the screen; null draws
     * only the title.
     */
    private var uiState by mutableStateOf<KeySkillsUiState?>(null)

    /**
     * Set when the initial load or a save fails, and cleared when a new save starts. It adds an
     * error line under whatever is shown.
     */
    private var isFailed by mutableStateOf(false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both requests must succeed for the editor to open: zip waits for the resume and the
        // converted conditions, and either error sets isFailed instead, leaving editorScope null.
        // The work runs on the io scheduler, and the result arrives on the main one where
        // openEditor runs.
        disposables.add(
            Single.zip(
                facadeScope.getInstance(FullResumeInfoStore::class.java).getFullResumeInfo(resumeId),
                resumeApi().getResumeConditions(resumeId).map(facadeScope.getInstance(ResumeConditionsConverter::class.java)::fromNetwork),
                BiFunction { resume: FullResumeInfo, conditions: ResumeConditions -> resume to conditions },
            )
                .subscribeOn(schedulers().io())
                .observeOn(schedulers().mainScheduler())
                .subscribe({ (resume, conditions) -> openEditor(resume, conditions) }, { isFailed = true })
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                // The title always shows; the state's branch and the failure text follow it in one
                // scrolling column tagged for tests.
                Column(Modifier.padding(16.dp).verticalScroll(rememberScrollState()).testTag(SCREEN_TAG)) {
                    Text(stringResource(ProfileBuilderStrings.KEY_SKILLS))
                    when (val state = uiState) {
                        is KeySkillsUiState.Content -> Content(state)
                        is KeySkillsUiState.Empty -> Text(state.subtitle)
                        is KeySkillsUiState.Error -> Text(state.title)
                        null -> Unit
                    }
                    // This does not depend on uiState, so a failed save shows this line below
                    // content that stays visible.
                    if (isFailed) Text(stringResource(ErrorStringRes.unknow_error))
                }
            }
        }

    override fun onDestroy() {
        // Disposing first stops feature emissions and save callbacks from reaching a scope that is
        // about to close. Closing by name then drops the singleton features bound in openEditor.
        disposables.dispose()
        editorScope?.let { Toothpick.closeScope(it.name) }
        super.onDestroy()
    }

    @Composable
    private fun Content(state: KeySkillsUiState.Content) {
        Text(state.subtitle)
        (state.banner as? Banner.Message.BannerText)?.text?.let { text ->
            Text(if (text is ResString.Resource) stringResource(text.resId) else (text as ResString.Text).text)
        }
        // Each of the resume's skills gets a minus action that drops it. List minus removes the
        // first equal name, so with [Kotlin, Java] a tap on Java sends [Kotlin].
        state.groups.forEach { group -> Group(group, SKILL_TAG, "−") { name -> setSkills(currentSkills() - name, name, isAdded = false) } }
        state.error?.let { Text(it, Modifier.testTag(ERROR_TAG)) }
        // Recommendations show only when enabled and a group exists, and their plus buttons only
        // while isAddAvailable. Plus appends the name to the end of the current list.
        if (state.isVerifiedEnabled) {
            state.verifiedGroup?.let { group ->
                Group(group, RECOMMENDED_TAG, "+", isActionShown = state.isAddAvailable) { name ->
                    setSkills(currentSkills() + name, name, isAdded = true)
                }
            }
        }
        TextButton(onClick = ::save, modifier = Modifier.testTag(SAVE_TAG)) { Text(stringResource(R.string.common_button_save)) }
    }

    @Composable
    private fun Group(group: SkillGroupUi, tag: String, action: String, isActionShown: Boolean = true, onAction: (String) -> Unit) {
        group.title?.let { Text(it) }
        // A row's action button needs both the caller's isActionShown and the item's own
        // isAddButtonVisible. Its test tag is the row tag plus _action.
        group.skillItems.forEach { item ->
            Row(Modifier.testTag(tag), verticalAlignment = Alignment.CenterVertically) {
                Text(item.name)
                if (isActionShown && item.isAddButtonVisible) {
                    TextButton(onClick = { onAction(item.name) }, modifier = Modifier.testTag("${tag}_action")) { Text(action) }
                }
            }
        }
    }

    private fun openEditor(resume: FullResumeInfo, conditions: ResumeConditions) {
        // The child scope sits under the facade's scope, so anything not bound here is resolved
        // from there. Its name carries this fragment's identity hash, giving each fragment
        // instance a scope name of its own.
        val scope = Toothpick.openScopes(ResumeKeySkillsFacade().scopeName, "KeySkillsEditor@${System.identityHashCode(this)}").apply {
            installModules(module {
                bind<FullResumeInfo>().toInstance(resume)
                bind<ResumeConditions>().toInstance(conditions)
                bind<KeySkillsParams>().toInstance(params)
                // Singleton bindings make every getInstance in this scope, including those behind
                // the aggregator, return the same two features. The screen therefore reads the
                // very state that taps change.
                bind<KeySkillsFeature>().singleton()
                bind<BeltaVexFeature>().singleton()
            })
        }
        editorScope = scope
        val editor = scope.getInstance(KeySkillsFeature::class.java)
        val recommendations = scope.getInstance(BeltaVexFeature::class.java)
        val converter = scope.getInstance(KeySkillsUiConverter::class.java)
        val aggregator = scope.getInstance(KeySkillsAggregator::class.java)
        // Any emission from either feature triggers a full rebuild. The aggregator reads both
        // features' current states, so the emitted value itself is ignored.
        disposables.add(
            Observable.merge(Observable.wrap(editor), Observable.wrap(recommendations))
                .observeOn(schedulers().mainScheduler())
                .subscribe { uiState = converter.mapToUiState(Resource.Success(aggregator.state)) }
        )
        // Sent after subscribing, so the recommendations' result reaches the UI. It seeds them
        // with the loaded skills, not marked as coming from a recommendation.
        recommendations.accept(BeltaVexFeature.Wish.UpdateBeltaVex(editor.state.currentKeySkills, fromRecommended = false))
    }

    private fun currentSkills(): List<String> = editorScope?.getInstance(KeySkillsFeature::class.java)?.state?.currentKeySkills.orEmpty()

    /** The resume's skills are now [skills], [changed] added to them or taken off. */
    private fun setSkills(skills: List<String>, changed: String, isAdded: Boolean) {
        // Analytics are tracked before the wishes are sent. An added skill is always logged as
        // coming from the recommendations, because only that group's action adds.
        val scope = editorScope ?: return
        val analytics = scope.getInstance(KeySkillsScreenAnalytics::class.java)
        if (isAdded) analytics.trackRecommendedKeySkillAdded(changed, fromRecommended = true) else analytics.trackKeySkillRemoved(changed)
        scope.getInstance(KeySkillsFeature::class.java)
            .accept(KeySkillsFeature.Wish.UpdateKeySkills(skills, isBlockedByObscenity = false, fromSuggest = false))
        // Recommendations are refreshed for the new list, with fromRecommended true only when the
        // change was an addition.
        scope.getInstance(BeltaVexFeature::class.java).accept(BeltaVexFeature.Wish.UpdateBeltaVex(skills, fromRecommended = isAdded))
    }

    /**
     * Sends the skills to the server; a resume whose conditions require skills is not sent without
     * them, and tells so instead.
     */
    private fun save() {
        val scope = editorScope ?: return
        val editor = scope.getInstance(KeySkillsFeature::class.java)
        val skills = editor.state.currentKeySkills
        // The skill_set condition blocks an empty save only when it is present and marked
        // required; if the condition is missing, an empty list is sent.
        if (skills.isEmpty() && scope.getInstance(ResumeConditions::class.java).conditions[SKILL_SET]?.required == true) {
            // The unchanged skills go back to the editor with EmptySkillsError so the error shows,
            // and no request is made.
            editor.accept(KeySkillsFeature.Wish.UpdateKeySkills(skills, isBlockedByObscenity = false, EmptySkillsError, fromSuggest = false))
            return
        }
        // Clears an earlier failure so only this attempt's outcome shows.
        isFailed = false
        // The body has one field: for skills Kotlin and SQL it is {"skill_set": ["Kotlin",
        // "SQL"]}.
        disposables.add(
            resumeApi().updateResume(resumeId, buildJsonObject { put(SKILL_SET, JsonArray(skills.map(::JsonPrimitive))) })
                .subscribeOn(schedulers().io())
                .observeOn(schedulers().mainScheduler())
                .subscribe({
                    // On success the save is tracked, the stored resume is reloaded with isRefresh
                    // true, and then the app goes home. A failure only sets isFailed.
                    scope.getInstance(KeySkillsScreenAnalytics::class.java).trackKeySkillsSaved()
                    facadeScope.getInstance(FullResumeInfoStore::class.java).reloadResume(resumeId, isRefresh = true)
                    facadeScope.getInstance(ResumeKeySkillsDeps::class.java).openHome()
                }, { isFailed = true })
        )
    }

    private fun resumeApi(): ResumeNetworkApi = facadeScope.getInstance(ResumeNetworkApi::class.java)

    private fun schedulers(): SchedulersProvider = facadeScope.getInstance(SchedulersProvider::class.java)

    companion object {
        // Public test tags for the screen, skill rows, recommended rows, error text and save
        // button. Action buttons add _action to their row's tag.
        const val SCREEN_TAG = "key_skills_editor"
        const val SKILL_TAG = "key_skills_editor__skill"
        const val RECOMMENDED_TAG = "key_skills_editor__recommended"
        const val ERROR_TAG = "key_skills_editor__error"
        const val SAVE_TAG = "key_skills_editor__save"
        // Used both as the conditions key checked in save and as the field name sent to the
        // server.
        private const val SKILL_SET = "skill_set"
        private const val ARG_FROM_WIZARD = "arg_from_wizard"
        private const val ARG_MODERATION_NOTES = "arg_moderation_notes"

        // Notes are copied into an ArrayList, which bundleOf stores as Serializable and params
        // reads back with getSerializable. Null notes are stored as null.
        fun newInstance(params: KeySkillsParams): KeySkillsFragment = KeySkillsFragment().apply {
            arguments = bundleOf(ARG_FROM_WIZARD to params.fromWizard, ARG_MODERATION_NOTES to params.moderationNotes?.let { ArrayList(it) })
        }
    }
}
