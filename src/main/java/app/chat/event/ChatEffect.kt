package app.chat.event

/**
 * What the chat's actor hands its reducer: a change of the chat's state.
 */
sealed class ChatEffect
