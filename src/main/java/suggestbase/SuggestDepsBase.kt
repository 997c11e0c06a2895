package suggestbase

import deps.ParentDeps

/**
 * The base of the features' suggest deps: what they find and choose goes to the suggest screen as
 * its [ParentDeps].
 */
abstract class SuggestDepsBase : ParentDeps
