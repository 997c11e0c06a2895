/*
 * Forwards withPostback, true by default, to isEnabled on an ExperimentKeyProvider and returns its
 * answer.
 */
package app.postback

import experiments.facade.ExperimentKeyProvider
import experiments.facade.isEnabled

fun ExperimentKeyProvider.withPostbackFlag(withPostback: Boolean = true): Boolean = isEnabled(withPostback)
