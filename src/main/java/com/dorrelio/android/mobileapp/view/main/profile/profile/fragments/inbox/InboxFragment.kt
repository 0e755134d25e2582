/*
 * Hosts an inbox screen with two tabs, each of which swaps a child fragment into fragContainer: a
 * chat list or a notifications list. onViewCreated restores the last chosen tab from
 * messagesSelected and wires the tab clicks to selectMessage and selectNotifications. Those
 * functions mark the tabs and replace the child.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.inbox

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.databinding.FragmentInboxBinding
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.chats.list.ChatListFragment
import com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.notifications.list.NotificationsListFragment

class InboxFragment : CommonFragment<FragmentInboxBinding>() {

    /**
     * Both child fragments are created once per InboxFragment instance and reused on every switch
     * rather than rebuilt.
     */
    private val chatListFragment: ChatListFragment = ChatListFragment()
    private val notificationsListFragment: NotificationsListFragment =
        NotificationsListFragment()

    /**
     * This flag is held only as a field and not in savedInstanceState. It survives a view rebuilt
     * on the same instance, but a new instance starts on the messages tab.
     */
    private var messagesSelected: Boolean = true

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentInboxBinding
        get() = FragmentInboxBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let {
            if (messagesSelected) selectMessage()
            else selectNotifications()

            it.tabMessages.setOnClickListener {
                selectMessage()
            }

            it.tabNotifications.setOnClickListener {
                selectNotifications()
            }
        }
    }

    private fun selectMessage() {
        binding?.let {
            // An already selected tab is skipped, so a repeated tap does not commit the same
            // replace again. return@let leaves only the let block.
            if (it.tabMessages.isSelected) return@let

            messagesSelected = true

            it.tabMessages.isSelected = true
            it.tabNotifications.isSelected = false

            // replace removes whatever child is in fragContainer and shows chatListFragment.
            // commit schedules the transaction instead of running it at once.
            childFragmentManager
                .beginTransaction()
                .replace(R.id.fragContainer, chatListFragment)
                .commit()
        }
    }

    private fun selectNotifications() {
        binding?.let {
            // Same guard and order as selectMessage, with the two tab flags inverted.
            if (it.tabNotifications.isSelected) return@let

            messagesSelected = false
            it.tabMessages.isSelected = false
            it.tabNotifications.isSelected = true

            childFragmentManager
                .beginTransaction()
                .replace(R.id.fragContainer, notificationsListFragment)
                .commit()
        }
    }
}
