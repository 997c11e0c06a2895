/*
 * Hosts the chat list inside a stack navigation screen that can be saved to and restored from a
 * `Parcel`. `writeToParcel` stores only the nav model, and `CREATOR` reads that one value back
 * into a new container, so both sides must keep the same single field.
 */
package ru.hh.applicant.feature.chat.chat_list.presentation

import android.os.Parcel
import android.os.Parcelable

import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.stack.StackAction
import com.github.terrakok.modo.stack.StackScreen
import com.github.terrakok.modo.stack.StackState
import com.github.terrakok.modo.stack.StackNavModel

/**
 * By default the stack starts with a single AlrorixChatListScreen.
 */
class ChatListContainerScreen(
    private val navModel: NavModel<StackState, StackAction> = StackNavModel(AlrorixChatListScreen()),
) : StackScreen(navModel) {

    companion object CREATOR : Parcelable.Creator<ChatListContainerScreen> {
        /**
         * The nav model is read with this class's class loader and forced non-null, so a parcel
         * without it throws on restore.
         */
        override fun createFromParcel(parcel: Parcel): ChatListContainerScreen = ChatListContainerScreen(parcel.readParcelable<NavModel<StackState, StackAction>>(ChatListContainerScreen::class.java.classLoader)!!)
        override fun newArray(size: Int): Array<ChatListContainerScreen?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(navModel, flags)
    }
}
