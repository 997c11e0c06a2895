/*
 * Loading and saving share both converters. Answers come back through
 * ProfileFromNetworkModelConverter, and a save turns both profiles into ProfileNetwork JSON
 * objects, compares them key by key and sends the PUT with the result.
 */
package ru.hh.applicant.feature.profile.network.repository

import io.reactivex.Single
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import ru.hh.applicant.core.model.profile.ApplicantProfile
import ru.hh.applicant.feature.profile.network.api.ProfileNetworkApi
import ru.hh.applicant.feature.profile.network.model.ProfileNetwork
import ru.hh.applicant.feature.profile.network.model.UpdateProfileRequestNetwork
import toothpick.InjectConstructor

/**
 * Loads the applicant's profile and saves its changes. A save sends only the fields that differ
 * from the profile loaded before, and the fields named in overrideFields, by their type literals.
 */
@InjectConstructor
class ResumeProfileRepository internal constructor(
    private val api: ProfileNetworkApi,
    private val toNetworkConverter: ProfileToNetworkModelConverter,
    private val fromNetworkConverter: ProfileFromNetworkModelConverter,
) {
    /**
     * With encodeDefaults, a field at its default value still appears as a key. A field reset to
     * its default therefore shows up in the new object and is sent as a change.
     */
    private val json = Json { encodeDefaults = true }

    fun getProfile(): Single<ApplicantProfile> = api.getProfile().map(fromNetworkConverter::toDomain)

    /**
     * The diff is built on subscription inside fromCallable, so an exception thrown while
     * converting reaches the subscriber as an error of the Single.
     */
    fun updateProfile(
        newProfile: ApplicantProfile,
        oldProfile: ApplicantProfile?,
        overrideFields: Set<String>,
    ): Single<ApplicantProfile> = Single.fromCallable {
        val newFields = toJson(newProfile)
        val oldFields = oldProfile?.let(::toJson)
        // Comparison is by top-level key. With first_name going from "Ann" to "Anna" and all else
        // equal, only first_name is sent, plus every key in overrideFields. With no oldProfile
        // every key is sent.
        JsonObject(newFields.filter { (key, value) -> key in overrideFields || oldFields?.get(key) != value })
    }
        .flatMap { changed -> api.updateProfile(UpdateProfileRequestNetwork(profile = changed)) }
        .map(fromNetworkConverter::toDomain)

    /**
     * Both profiles go through this same path, so equal values give equal JSON elements.
     */
    private fun toJson(profile: ApplicantProfile): JsonObject =
        json.encodeToJsonElement(ProfileNetwork.serializer(), toNetworkConverter.toNetwork(profile)).jsonObject
}
