/*
 * Turns the server's professional roles and role categories into domain models, dropping each role
 * or category whose id or name is null. Each request is deferred, so it is made anew on every
 * subscription rather than when a method is called.
 */
package ru.hh.shared.core.dictionaries.domain.interactor

import io.reactivex.Single
import ru.hh.shared.core.dictionaries.data.api.DictionaryApi
import ru.hh.shared.core.dictionaries.domain.model.ProfessionalCategory
import ru.hh.shared.core.dictionaries.domain.model.ProfessionalRole
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

/**
 * The professional roles dictionary, loaded from the server; roles without an id or a name are
 * left out.
 */
@InjectConstructor
class ProfessionalRoleInteractor(
    private val apiBuilder: NetworkApiBuilder,
) {

    /**
     * Created on first use and then reused for later calls.
     */
    private val api: DictionaryApi by lazy { apiBuilder.createApi(DictionaryApi::class) }

    /**
     * A role with id "1" and no name yields nothing, so the list may come out shorter than the
     * response.
     */
    fun getProfessionalRoles(): Single<List<ProfessionalRole>> =
        Single.defer { api.getProfessionalRoles() }
            .map { roles ->
                roles.mapNotNull { role ->
                    val id = role.id ?: return@mapNotNull null
                    val name = role.name ?: return@mapNotNull null
                    ProfessionalRole(id = id, name = name)
                }
            }

    /** The categories with their roles; categories and roles without an id or a name are left out. */
    fun getProfessionalCategories(): Single<List<ProfessionalCategory>> =
        Single.defer { api.getProfessionalCategories() }
            .map { categories ->
                categories.mapNotNull { category ->
                    val id = category.id ?: return@mapNotNull null
                    val name = category.name ?: return@mapNotNull null
                    // Null roles give a category with an empty list; the category itself is still
                    // kept.
                    val roles = category.roles.orEmpty().mapNotNull { role ->
                        val roleId = role.id ?: return@mapNotNull null
                        val roleName = role.name ?: return@mapNotNull null
                        // A null isDefault counts as false.
                        ProfessionalRole(id = roleId, name = roleName, isDefault = role.isDefault == true)
                    }
                    ProfessionalCategory(id = id, name = name, roles = roles)
                }
            }
}
