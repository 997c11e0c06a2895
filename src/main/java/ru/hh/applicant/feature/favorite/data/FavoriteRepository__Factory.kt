/*
 * Builds FavoriteRepository for Toothpick by taking each of its four constructor arguments from
 * the scope it is given.
 */
package ru.hh.applicant.feature.favorite.data

import app.storage.dao.VacancyFavoriteDao
import ru.hh.applicant.core.vacancy_network.mapper.list.FoundVacanciesConverter
import ru.hh.applicant.feature.favorite.analytics.FavoriteAnalytics
import toothpick.Factory
import toothpick.Scope

class FavoriteRepository__Factory : Factory<FavoriteRepository> {
    override fun createInstance(scope: Scope): FavoriteRepository {
        val scope = getTargetScope(scope)
        return FavoriteRepository(
        favoriteNetworkApi = scope.getInstance(FavoriteNetworkApi::class.java)
,
        favoriteVacancyDao = scope.getInstance(VacancyFavoriteDao::class.java)
,
        favoriteAnalytics = scope.getInstance(FavoriteAnalytics::class.java)
,
        foundVacanciesConverter = scope.getInstance(FoundVacanciesConverter::class.java)
        )
    }
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    /**
     * All annotation checks answer false and getTargetScope keeps the passed scope, so the
     * repository is unscoped. Each lookup makes a new instance with its own event subject, and
     * subscribers see only the changes made through that same instance.
     */
    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

}
