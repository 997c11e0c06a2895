/*
 * Toothpick module for a suggest screen: it exposes the given params and navigation container as
 * instances and keeps one view model and one contract per scope.
 */
package app.suggest2

import app.suggest.SuggestContract
import com.github.terrakok.modo.stack.StackNavContainer
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.SuggestViewModel
import ru.hh.shared.core.ui.alrorix_suggestions.suggest.api.SuggestParams
import toothpick.config.Module
import toothpick.ktp.extension.bind

internal class SuggestModule(
	params: SuggestParams,
	stackNavContainer: StackNavContainer
): Module() {
	init {
		bind<SuggestParams>().toInstance(params)
		bind<SuggestViewModel>().singleton()
		// The contract's implementation class is read from params at runtime, so the caller
		// decides its type.
		bind<SuggestContract>().toClass(params.contractClass().kotlin).singleton()
		bind<StackNavContainer>().toInstance(stackNavContainer)
	}
}
