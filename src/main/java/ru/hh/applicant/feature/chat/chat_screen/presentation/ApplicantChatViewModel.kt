package ru.hh.applicant.feature.chat.chat_screen.presentation

import androidx.compose.runtime.Stable
import app.chat.state.ChatCompoundState
import app.chat.state.ChatFeatureNews
import com.github.terrakok.modo.stack.StackNavContainer
import io.reactivex.Observable
import ru.hh.applicant.feature.chat.chat_screen.presentation.converter.ApplicantChatUiStateConverter
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.mvvm.viewmodel.MviViewModel
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.InjectConstructor

/**
 * Toothpick builds this from the screen scope, which must provide ChatParams, the converter and
 * StackNavContainer.
 */
@Stable
@InjectConstructor
class ApplicantChatViewModel(
    override val schedulers: SchedulersProvider,
    private val chatParams: ChatParams,
    applicantChatUiStateConverter: ApplicantChatUiStateConverter,
    private val navigation: StackNavContainer,
) : MviViewModel<Any, ChatViewState, ChatCompoundState, ChatFeatureNews>() {

    private val featureStates: Observable<ChatCompoundState> = Observable.empty()
    private val featureNews: Observable<ChatFeatureNews> = Observable.empty()
    override val featureNewsObservable: Observable<ChatFeatureNews> get() = featureNews

    /**
     * Each state from featureStateObservable is mapped to a ChatViewState through the injected
     * converter.
     */
    override val uiStateConverter: (ChatCompoundState) -> ChatViewState =
        { applicantChatUiStateConverter.toUiState(it) }
    override val featureStateObservable: Observable<ChatCompoundState> get() = featureStates

    override fun processNews(news: ChatFeatureNews): Unit = TODO("PORTFOLIO-36165")
}
