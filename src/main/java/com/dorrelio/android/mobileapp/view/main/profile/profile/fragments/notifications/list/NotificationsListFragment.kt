/*
 * Shows the inbox notifications as a list with pull-to-refresh, asking the view model to reload on
 * resume, on swipe, on dialog retry and whenever a local broadcast with action
 * "notification_action" arrives. Setup happens in onViewCreated, which creates the adapter and the
 * broadcast receiver before onStart registers that receiver. From then on, data flows one way: the
 * view model's LiveData drives the list or empty layout, the refresh spinner and a retry dialog.
 * Tapping an entry navigates to its notification screen using the entry's booking id and type.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.notifications.list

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

import com.dorrelio.android.mobileapp.data.datasource.model.InboxEntity
import com.dorrelio.android.mobileapp.data.datasource.model.MessageInfo
import com.dorrelio.android.mobileapp.databinding.FragmentNotificationsListBinding
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.safeNavigate
import com.dorrelio.android.mobileapp.view.base.visible
import com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.inbox.InboxFragmentDirections
import com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.notifications.list.adapter.NotificationsListAdapter

import org.koin.androidx.viewmodel.ext.android.viewModel

class NotificationsListFragment : CommonFragment<FragmentNotificationsListBinding>(),
    SwipeRefreshLayout.OnRefreshListener {

    private lateinit var adapter: NotificationsListAdapter
    /**
     * Created in iniViews and registered only between onStart and onStop, so broadcasts reload the
     * list only while the fragment is started.
     */
    private lateinit var messageReceiver: BroadcastReceiver

    private val viewModel: NotificationsListViewModel by viewModel()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentNotificationsListBinding
        get() = FragmentNotificationsListBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        iniViews()
        initObservers()
    }

    override fun onStart() {
        super.onStart()
        LocalBroadcastManager
            .getInstance(requireContext())
            .registerReceiver(
                messageReceiver, IntentFilter("notification_action")
            )
    }

    override fun onStop() {
        super.onStop()
        LocalBroadcastManager
            .getInstance(requireContext())
            .unregisterReceiver(messageReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Refetching here means the list reloads each time the screen returns to the foreground,
        // such as after coming back from a notification.
        viewModel.refresh()
    }

    /**
     * Init views and layouts
     */

    private fun iniViews() {
        // Both lateinit fields are assigned only inside this block, so the later receiver
        // registration relies on binding being non-null at this point.
        binding?.apply {
            swipeLayout.setOnRefreshListener(this@NotificationsListFragment)
            messageReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context?, intent: Intent?) {
                    // Any non-null intent triggers a reload; its extras are not read.
                    intent?.let { viewModel.refresh() }
                }
            }
            // The click handler builds its action from the inbox fragment's generated directions,
            // passing the item's bookingId and type.
            adapter = NotificationsListAdapter { item ->
                val action = InboxFragmentDirections.actionInboxFragmentToNotificationFragment(
                    item.bookingId, item.type
                )
                findNavController().safeNavigate(action)
            }
            chatsRv.adapter = adapter
        }
    }

    private fun initObservers() {
        viewModel.observeNotificationData().observe(viewLifecycleOwner) { handleChatList(it) }
        viewModel.observeErrorMessage().observe(viewLifecycleOwner) { handleError(it) }
        // Swipe, resume and broadcast refreshes all share this one indicator, because it follows
        // the view model's loading state rather than the swipe gesture.
        viewModel.observeLoading().observe(viewLifecycleOwner) { isLoading ->
            binding?.swipeLayout?.isRefreshing = isLoading
        }
    }

    private fun handleChatList(chatList: List<InboxEntity>) {
        binding?.apply {
            // An empty list only swaps which view is visible; the adapter keeps its previous
            // items, hidden behind the empty layout.
            if (chatList.isNotEmpty()) {
                adapter.setData(chatList)
                chatsRv.visible()
                noMessagesLayout.gone()
            } else {
                chatsRv.gone()
                noMessagesLayout.visible()
            }
        }
    }

    private fun handleError(info: MessageInfo) {
        // Retry repeats the same fetch, while cancelling the dialog leaves this screen by
        // navigating up.
        DialogBuilder.createRetryDialog(info.message)
            .addRetryAction { viewModel.refresh() }
            .addOnCancelListener { findNavController().navigateUp() }
            .show(requireContext())
    }

    override fun onRefresh() {
        viewModel.refresh()
    }
}
