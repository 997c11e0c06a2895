/*
 * Keeps an editable copy of the profile's personal fields in an MVICore actor-reducer loop, with
 * initial as the baseline that discarding restores. Each field wish becomes one Changed effect
 * holding the whole updated PersonalInfoFields. Choosing a city drops the metro station unless the
 * city's id stays the same. Save checks the fields against conditions read from the profile at
 * construction and reports the attempt to analytics. It then either marks the errors, or emits
 * Saving and sends the full profile with the edited fields. The outcome returns through the
 * bootstrapped profile-update stream as SaveResult, which counts only while isSaving is set.
 */
package ru.hh.applicant.feature.profile.domain.edit_personal_info.feature

import app.result.ApplicantInfoState
import app.result.UpdateResult
import com.badoo.mvicore.feature.ActorReducerFeature
import io.reactivex.Observable
import java.util.Date
import personalinfo.PersonalInfoErrors
import personalinfo.PersonalInfoFields
import ru.hh.applicant.feature.profile.R
import ru.hh.applicant.core.model.profile.ApplicantProfile
import ru.hh.applicant.core.model.profile.ApplicantProfileField.FieldType
import ru.hh.applicant.core.model.profile.Citizenship
import ru.hh.applicant.core.model.profile.MetroStation
import ru.hh.applicant.core.model.profile.WorkTicket
import ru.hh.applicant.feature.profile.analytics.EditPersonalInfoAnalytics
import ru.hh.applicant.feature.profile.domain.edit_personal_info.feature.EditPersonalInfoFeature.Effect
import ru.hh.applicant.feature.profile.domain.edit_personal_info.feature.EditPersonalInfoFeature.News
import ru.hh.applicant.feature.profile.domain.edit_personal_info.feature.EditPersonalInfoFeature.Wish
import ru.hh.applicant.feature.profile.domain.edit_personal_info.model.EditPersonalInfoState
import ru.hh.applicant.feature.profile.facade.ProfileDependencies
import ru.hh.shared.core.dictionaries.domain.model.Gender
import ru.hh.shared.core.model.area.Area
import ru.hh.shared.core.model.conditions.FieldConditions
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.utils.android.formatIsoDate
import ru.hh.shared.core.utils.android.parseIsoDate
import toothpick.InjectConstructor

/**
 * The profile's personal info being edited in its sheet: the names typed, the city, metro,
 * gender, birthday, citizenship and work tickets chosen on the sheets it opens. Saving checks the
 * fields against the server's conditions, then sends the whole profile with them; the profile's
 * update answers.
 */
@InjectConstructor
class EditPersonalInfoFeature(
    private val deps: ProfileDependencies,
    private val analytics: EditPersonalInfoAnalytics,
    schedulers: SchedulersProvider,
) : ActorReducerFeature<Wish, Effect, EditPersonalInfoState, News>(
    initialState = deps.getProfile().toState(),
    bootstrapper = {
        deps.observeProfileUpdates().map<Wish>(Wish::SaveResult).observeOn(schedulers.mainScheduler())
    },
    actor = { state, wish ->
        when (wish) {
            is Wish.FirstNameChanged -> state.change { copy(firstName = wish.value) }
            is Wish.LastNameChanged -> state.change { copy(lastName = wish.value) }
            is Wish.PatronymicChanged -> state.change { copy(middleName = wish.value) }
            is Wish.SelectArea -> state.change {
                // Another city's metro station can't stay.
                copy(area = wish.area, metroStation = metroStation.takeIf { wish.area.id == area.id })
            }
            is Wish.SelectMetro -> state.change { copy(metroStation = wish.metroStation) }
            is Wish.ClearClicked -> state.change { copy(metroStation = wish.metroStation) }
            is Wish.SelectGender -> state.change { copy(gender = wish.gender) }
            is Wish.SelectBirthDate -> state.change { copy(birthday = wish.birthday) }
            is Wish.SelectCitizenship -> state.change { copy(citizenship = wish.citizenship) }
            is Wish.SelectWorkTickets -> state.change { copy(workTickets = wish.workTickets) }
            // The baseline is restored before ExitRequested is published.
            Wish.DiscardChanges -> Observable.just(Effect.Changed(state.initial), Effect.Told(News.ExitRequested))
            Wish.Save -> save(deps, analytics, state)
            is Wish.SaveResult -> when {
                // Updates from saves not started here, or arriving after this save finished, are
                // dropped.
                !state.isSaving -> Observable.empty()
                // The edits are kept for another try, and the throwable itself goes to the view.
                wish.result is UpdateResult.Error -> Observable.just(Effect.SaveFailed, Effect.Told(News.ShowError(wish.result.error)))
                else -> Observable.just(
                    Effect.Saved,
                    Effect.Told(News.ShowMessage(R.string.profile_personal_info_saved)),
                    Effect.Told(News.ExitRequested),
                )
            }
        }
    },
    reducer = { state, effect ->
        when (effect) {
            is Effect.Changed -> state.copy(personalInfo = effect.personalInfo)
            is Effect.Invalid -> state.copy(errors = effect.errors)
            // Field marks left by an earlier failed check disappear once a valid save starts.
            Effect.Saving -> state.copy(isSaving = true, errors = PersonalInfoErrors())
            // The saved fields become the new baseline.
            Effect.Saved -> state.copy(initial = state.personalInfo, isSaving = false)
            // Only the flag is cleared; the edits and the baseline stay.
            Effect.SaveFailed -> state.copy(isSaving = false)
            is Effect.Told -> state
        }
    },
    newsPublisher = { _, effect, _ -> (effect as? Effect.Told)?.news },
) {

    // Each field wish replaces one field. Changed leaves errors as they are, so error marks stay
    // shown until the next Save.
    sealed interface Wish {
        data class FirstNameChanged(val value: String) : Wish
        data class LastNameChanged(val value: String) : Wish
        data class PatronymicChanged(val value: String) : Wish
        data class SelectArea(val area: Area) : Wish
        data class SelectMetro(val metroStation: MetroStation) : Wish
        /** The metro station put in place of the chosen one: the sheet's delete gives none. */
        data class ClearClicked(val metroStation: MetroStation?) : Wish
        data class SelectGender(val gender: Gender) : Wish
        /** The birthday, in milliseconds. */
        data class SelectBirthDate(val birthday: Long) : Wish
        data class SelectCitizenship(val citizenship: List<Citizenship>) : Wish
        data class SelectWorkTickets(val workTickets: List<WorkTicket>) : Wish
        /** Puts back what the profile holds, and leaves. */
        data object DiscardChanges : Wish
        /**
         * Validates, then saves or marks the invalid fields.
         */
        data object Save : Wish
        /**
         * Sent only by the bootstrapper, for every profile update.
         */
        data class SaveResult(val result: UpdateResult) : Wish
    }

    sealed interface Effect {
        data class Changed(val personalInfo: PersonalInfoFields) : Effect
        data class Invalid(val errors: PersonalInfoErrors) : Effect
        /**
         * Sets isSaving before the request is made and clears old field errors.
         */
        data object Saving : Effect
        data object Saved : Effect
        data object SaveFailed : Effect
        data class Told(val news: News) : Effect
    }

    sealed interface News {
        /**
         * message is a string resource id.
         */
        data class ShowMessage(val message: Int) : News
        data class ShowError(val error: Throwable) : News
        data object ExitRequested : News
    }

    private companion object {
        /**
         * The error codes stored per field in PersonalInfoErrors.
         */
        const val ERROR_REQUIRED = "required"
        const val ERROR_TOO_LONG = "too_long"
        /**
         * Used for any condition the profile lacks, including when there is no profile at all. It
         * is not required, so an empty field gives no required error.
         */
        val NO_CONDITIONS = FieldConditions(required = false)

        /**
         * Applies update to the current fields and emits a single Changed; conditions and errors
         * stay untouched.
         */
        fun EditPersonalInfoState.change(update: PersonalInfoFields.() -> PersonalInfoFields): Observable<Effect> =
            Observable.just(Effect.Changed(personalInfo.update()))

        /**
         * A missing profile or field gives empty values: null names, unknown gender, an area with
         * a blank id, no metro, empty lists. A blank birth date becomes null; otherwise the ISO
         * date is parsed to milliseconds.
         */
        fun ApplicantProfile?.toState(): EditPersonalInfoState {
            val fields = PersonalInfoFields(
                lastName = this?.lastNameField?.fieldValue,
                firstName = this?.firstNameField?.fieldValue,
                middleName = this?.middleNameField?.fieldValue,
                gender = this?.genderField?.fieldValue ?: Gender.unknown(),
                birthday = this?.birthDateField?.fieldValue?.takeIf { it.isNotBlank() }?.parseIsoDate()?.time,
                area = this?.areaField?.fieldValue ?: Area("", ""),
                metroStation = this?.metroField?.fieldValue,
                citizenship = this?.citizenshipField?.fieldValue.orEmpty(),
                workTickets = this?.workTicketField?.fieldValue.orEmpty(),
            )
            val conditions = EditPersonalInfoState.Conditions(
                lastName = this?.lastNameField?.fieldConditions ?: NO_CONDITIONS,
                firstName = this?.firstNameField?.fieldConditions ?: NO_CONDITIONS,
                middleName = this?.middleNameField?.fieldConditions ?: NO_CONDITIONS,
                gender = this?.genderField?.fieldConditions ?: NO_CONDITIONS,
                birthDate = this?.birthDateField?.fieldConditions ?: NO_CONDITIONS,
                area = this?.areaField?.fieldConditions ?: NO_CONDITIONS,
                metro = this?.metroField?.fieldConditions ?: NO_CONDITIONS,
                citizenship = this?.citizenshipField?.fieldConditions ?: NO_CONDITIONS,
                workTickets = this?.workTicketField?.fieldConditions ?: NO_CONDITIONS,
            )
            // Both copies start equal, so there is nothing to discard at first.
            return EditPersonalInfoState(initial = fields, personalInfo = fields, conditions = conditions)
        }

        /** The fields that break their conditions: a required one left empty, a name over its length. */
        fun EditPersonalInfoState.findErrors(): PersonalInfoErrors {
            val info = personalInfo
            // For example, with maxLength 3, "Anna" gives too_long. A blank value gives required
            // only when the field is required, and its length is never checked.
            fun text(value: String?, conditions: FieldConditions): String? = when {
                // Whitespace-only text counts as empty. Once this branch is passed, value is known
                // to be a non-null String.
                value.isNullOrBlank() -> ERROR_REQUIRED.takeIf { conditions.required }
                conditions.maxLength != null && value.length > conditions.maxLength -> ERROR_TOO_LONG
                else -> null
            }
            // For non-text fields, emptiness is judged by the caller, such as an unknown gender or
            // a blank area id.
            fun required(isEmpty: Boolean, conditions: FieldConditions): String? = ERROR_REQUIRED.takeIf { isEmpty && conditions.required }
            // Only fields with an error are kept. For example, a blank required last name and an
            // unknown required gender give LAST_NAME and GENDER mapped to required. An empty map
            // means the form passes.
            return PersonalInfoErrors(
                listOf(
                    FieldType.LAST_NAME to text(info.lastName, conditions.lastName),
                    FieldType.FIRST_NAME to text(info.firstName, conditions.firstName),
                    FieldType.MIDDLE_NAME to text(info.middleName, conditions.middleName),
                    FieldType.GENDER to required(info.gender == Gender.unknown(), conditions.gender),
                    FieldType.BIRTH_DATE to required(info.birthday == null, conditions.birthDate),
                    FieldType.AREA to required(info.area.id.isBlank(), conditions.area),
                    FieldType.METRO to required(info.metroStation == null, conditions.metro),
                    FieldType.CITIZENSHIP to required(info.citizenship.isEmpty(), conditions.citizenship),
                    FieldType.WORK_TICKET to required(info.workTickets.isEmpty(), conditions.workTickets),
                ).mapNotNull { (field, error) -> error?.let { field to it } }.toMap()
            )
        }

        fun save(deps: ProfileDependencies, analytics: EditPersonalInfoAnalytics, state: EditPersonalInfoState): Observable<Effect> {
            // Errors are computed before the analytics call, so every attempt is reported, valid
            // or not.
            val errors = state.findErrors()
            analytics.sendFormSubmitEvent(state.personalInfo, errors)
            // The profile is read again at save time; the fields outside the personal info come
            // from this copy.
            val profile = deps.getProfile()
            return when {
                // Invalid fields block the save, and no Saving is emitted.
                !errors.isEmpty -> Observable.just(Effect.Invalid(errors), Effect.Told(News.ShowMessage(R.string.profile_personal_info_check_fields)))
                // Without a profile there is nothing to copy the fields into, so only an error is
                // shown.
                profile == null -> Observable.just(Effect.Told(News.ShowError(IllegalStateException("The profile is not loaded"))))
                else -> Observable.just<Effect>(Effect.Saving).doOnComplete {
                    deps.saveProfile(ApplicantInfoState.FullProfile(profile.withPersonalInfo(state.personalInfo)))
                }
            }
        }

        /**
         * Reverses toState: an unknown gender and a blank-id area become null, and the birthday in
         * milliseconds is formatted back to an ISO date. Each field keeps its conditions and only
         * its value is replaced.
         */
        fun ApplicantProfile.withPersonalInfo(info: PersonalInfoFields): ApplicantProfile = copy(
            lastNameField = lastNameField.copy(fieldValue = info.lastName),
            firstNameField = firstNameField.copy(fieldValue = info.firstName),
            middleNameField = middleNameField.copy(fieldValue = info.middleName),
            genderField = genderField.copy(fieldValue = info.gender.takeIf { it != Gender.unknown() }),
            birthDateField = birthDateField.copy(fieldValue = info.birthday?.let { Date(it).formatIsoDate() }),
            areaField = areaField.copy(fieldValue = info.area.takeIf { it.id.isNotBlank() }),
            metroField = metroField.copy(fieldValue = info.metroStation),
            citizenshipField = citizenshipField.copy(fieldValue = info.citizenship),
            workTicketField = workTicketField.copy(fieldValue = info.workTickets),
        )
    }
}
