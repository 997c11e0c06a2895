package ru.hh.chat_loader.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the chat to open is known by: its response ([LoadByNegotiation]), or the resume that
 * responded to a vacancy ([LoadByResumeVacancy]).
 */
sealed class ChatLoaderParams : Parcelable {

    @Parcelize
    data class LoadByNegotiation(val negotiationId: String) : ChatLoaderParams()

    @Parcelize
    data class LoadByResumeVacancy(val resumeId: String, val vacancyId: String) : ChatLoaderParams()
}
