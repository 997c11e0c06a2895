/*
 * Specializes BaseBehaviorProcessor for SearchCorrector with no added members, injectable through
 * Toothpick.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.corrector

import processor.BaseBehaviorProcessor
import ru.hh.applicant.core.model.search.SearchCorrector
import toothpick.InjectConstructor

@InjectConstructor
class SearchCorrectorBehaviorProcessor : BaseBehaviorProcessor<SearchCorrector>()
