/*
 * Declares the feature facade for subposition selection: it names the scope, gives the dependency
 * and API classes, and supplies the single module for that scope.
 */
package ru.hh.applicant.feature.suggestions.select.subposition.facade

import ru.hh.shared.core.di.FeatureFacade
import ru.hh.shared.core.di.FeatureFacadeScope

import app.suggestions.subposition.SubpositionSelectModule

import toothpick.config.Module

class SubpositionSelectFacade :
    FeatureFacade<FeatureFacadeScope, SubpositionSelectApi>(
        dependenciesClass = FeatureFacadeScope::class.java,
        apiClass = SubpositionSelectApi::class.java,
        modulesProvider = {
            arrayOf<Module>(SubpositionSelectModule())
        },
        scopeName = "SubpositionSelectScope"
    )
