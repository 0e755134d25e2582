/*
 * Shows a list of chats in a swipe-to-refresh RecyclerView and opens a chat screen for the tapped
 * row, using its booking reference. Every reload goes through ChatListViewModel.refresh, which
 * runs on resume, on a swipe, on a local "message_action" broadcast and from the error dialog's
 * retry. Results come back through three LiveData streams that are observed with the view
 * lifecycle. The receiver and adapter are created in onViewCreated, so they exist before onStart
 * registers the receiver, and onStop unregisters it.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.chats.list

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorrelio.android.mobileapp.data.datasource.model.Chat
import com.dorrelio.android.mobileapp.data.datasource.model.MessageInfo
import com.dorrelio.android.mobileapp.databinding.FragmentChatListBinding
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.base.visible
import com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.chats.list.adapter.ChatListAdapter
import com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.inbox.InboxFragmentDirections
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChatListFragment : CommonFragment<FragmentChatListBinding>(), SwipeRefreshLayout.OnRefreshListener {

    private val viewModel by viewModel<ChatListViewModel>()

    private lateinit var adapter: ChatListAdapter
    /**
     * Assigned in iniViews and registered only between onStart and onStop, so a broadcast that
     * arrives while the fragment is stopped causes no reload.
     */
    private lateinit var messageReceiver: BroadcastReceiver

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChatListBinding
        get() = FragmentChatListBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        iniViews()
        initObservers()
    }

    override fun onStart() {
        super.onStart()
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(messageReceiver, IntentFilter("message_action"))
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(messageReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Reloads each time the fragment returns to the foreground, which also covers the first
        // display after onViewCreated.
        viewModel.refresh()
    }

    private fun iniViews() {
        binding?.let { binding ->
            binding.swipeLayout.setOnRefreshListener(this)

            // Reloads the chat list whenever a new message broadcast arrives
            messageReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // A null intent is ignored, and the intent's contents are never read, so any
                    // broadcast that matches the filter triggers a reload.
                    intent?.let {
                        viewModel.refresh()
                    }
                }
            }

            adapter = ChatListAdapter {
                // Passes the tapped chat's bookingRef as the refNumber argument of the chat
                // screen.
                findNavController().safeNavigate(InboxFragmentDirections.actionInboxFragmentToChatFragment(refNumber = it.bookingRef))
            }

            binding.chatsRv.adapter = adapter
        }
    }

    private fun initObservers() {
        viewModel.observeChatsData().observe(viewLifecycleOwner) { handleChatList(it) }
        viewModel.observeErrorMessage().observe(viewLifecycleOwner) { handleError(it) }
        // The loading flag drives the swipe spinner, so the spinner also shows for reloads that a
        // swipe did not start.
        viewModel.observeLoading().observe(viewLifecycleOwner) { binding?.swipeLayout?.isRefreshing = it }
    }

    private fun handleChatList(chatList: List<Chat>) {
        binding?.let { binding ->
            if (chatList.isNotEmpty()) {
                adapter.setData(chatList)
                binding.chatsRv.visible()
                binding.noMessagesLayout.gone()
            } else {
                binding.chatsRv.gone()
                binding.noMessagesLayout.visible()
            }
        }
    }

    private fun handleError(info: MessageInfo) {
        // Retry starts another reload, and cancelling leaves this screen by navigating up.
        DialogBuilder.createRetryDialog(info.message)
            .addRetryAction { viewModel.refresh() }
            .addOnCancelListener { findNavController().navigateUp() }
            .show(requireContext())
    }

    override fun onRefresh() {
        viewModel.refresh()
    }
}
