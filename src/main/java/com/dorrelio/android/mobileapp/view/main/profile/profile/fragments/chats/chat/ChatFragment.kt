/*
 * Shows one chat conversation, chosen by the refNumber navigation argument, with a tour and
 * provider header, a message list and an input bar. A ChatViewModel built with that refNumber
 * publishes LiveData for the full history, single new messages, send confirmations, typing state,
 * errors and loading. The observers pass these values into ChatAdapter and the views.
 * initObservers, called from onViewCreated, creates the local broadcast receiver. onStart then
 * registers it and reloads the messages, and onStop unregisters it and disconnects, so a pushed
 * message for this chat fetches only that one message, and only while the screen is started.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.chats.chat

import android.app.PendingIntent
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
import androidx.navigation.fragment.navArgs
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.ChatMessages
import com.dorrelio.android.mobileapp.data.datasource.model.Message
import com.dorrelio.android.mobileapp.data.datasource.model.MessageInfo
import com.dorrelio.android.mobileapp.data.datasource.network.socket.chat.SocketUser
import com.dorrelio.android.mobileapp.databinding.FragmentChatBinding
import com.dorrelio.android.mobileapp.internal.DateTimeUtil
import com.dorrelio.android.mobileapp.internal.toMonthDayFormatDate
import com.dorrelio.android.mobileapp.view.AppActivity
import com.dorrelio.android.mobileapp.view.base.CommonFragment
import com.dorrelio.android.mobileapp.view.base.DialogBuilder
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.isBottomViewVisible
import com.dorrelio.android.mobileapp.view.base.scrollToBottom
import com.dorrelio.android.mobileapp.view.base.setImageByUrlRoundedCorners
import com.dorrelio.android.mobileapp.view.base.setImageRoundedByUrl
import com.dorrelio.android.mobileapp.view.base.setOnTextChangeListener
import com.dorrelio.android.mobileapp.view.base.visible
import com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.chats.chat.adapter.ChatAdapter
import java.util.Random
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ChatFragment : CommonFragment<FragmentChatBinding>() {

    /**
     * Stays null until initObservers runs, and onStart and onStop skip registering while it is
     * null.
     */
    private var messageReceiver: BroadcastReceiver? = null

    companion object {

        /**
         * Builds an intent to AppActivity whose extras hold a boolean flag, this fragment's
         * arguments as a nested bundle carrying refNumber, and the chatFragment destination id,
         * each under a "PUSH_" key.
         */
        fun createPendingIntent(context: Context, refNumber: String): PendingIntent {
            val args = ChatFragmentArgs(refNumber).toBundle()
            val bundle = Bundle().apply {
                putBoolean("PUSH_NAVIGATION_KEY", true)
                putParcelable("PUSH_BUNDLE_KEY", args)
                putInt("PUSH_DESTINATION_KEY", R.id.chatFragment)
            }
            val intent = Intent(context, AppActivity::class.java)
            intent.putExtras(bundle)
            // FLAG_ONE_SHOT lets the intent fire only once, and FLAG_IMMUTABLE stops the sender
            // from changing the extras set here. A request code of its own: with a shared one an
            // earlier unsent PendingIntent (extras don't count) would come back with its extras.
            return PendingIntent.getActivity(
                context,
                Random().nextInt(),
                intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }

    private val args: ChatFragmentArgs by navArgs()

    /**
     * Koin builds the view model with refNumber as its parameter, and navArgs reads the arguments
     * lazily, so the view model needs the fragment's arguments on first access.
     */
    internal val viewModel: ChatViewModel by viewModel {
        parametersOf(args.refNumber)
    }

    /**
     * Built once per fragment instance, so it outlives view recreation, and initViews attaches it
     * to each new messagesRv.
     */
    private val adapter = ChatAdapter()

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentChatBinding
        get() = FragmentChatBinding::inflate

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    override fun onStart() {
        super.onStart()
        messageReceiver?.let {
            LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
                it, IntentFilter("message_action")
            )
        }
        // Runs on every start, including a return from the background after onStop has
        // disconnected.
        viewModel.updateMessages()
    }

    override fun onStop() {
        super.onStop()
        messageReceiver?.let {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(it)
        }
        // onDestroy disconnects as well, so a fragment that is stopped and then destroyed calls
        // disconnect twice.
        viewModel.disconnect()
    }

    private fun initViews() {
        binding?.apply {
            messagesRv.adapter = adapter
            messageEt.setOnTextChangeListener {
                viewModel.typing()
            }
            sendBt.setOnClickListener {
                // Trimming before the blank check means input made only of whitespace is never
                // sent. The field is not cleared here, only when observeMessageSent emits.
                val text = messageEt.text.trim().toString()
                if (text.isNotBlank()) {
                    viewModel.sendMessage(text)
                }
            }
            backIv.setOnClickListener {
                activity?.onBackPressed()
            }
        }
    }

    private fun initObservers() {
        // LocalBroadcastManager delivers on the main thread, so handleNotificationMessage may call
        // into the view model directly.
        messageReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                handleNotificationMessage(intent)
            }
        }
        // These observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again on the next onViewCreated.
        viewModel.observeMessageData().observe(viewLifecycleOwner, {
            setChatMessages(it)
        })
        viewModel.observeNewMessage().observe(viewLifecycleOwner, {
            setNewMessage(it)
        })
        viewModel.observeMessageSent().observe(viewLifecycleOwner, {
            binding?.messageEt?.text?.clear()
        })
        viewModel.observeTyping().observe(viewLifecycleOwner, {
            onTyping(it)
        })
        viewModel.observeErrorMessage().observe(viewLifecycleOwner, {
            handleError(it)
        })
        viewModel.observeLoading().observe(viewLifecycleOwner, {
            handleLoading(it)
        })
    }

    private fun handleNotificationMessage(intent: Intent?) {
        intent?.let {
            val refNumber = it.getStringExtra("ref_number")
            // Broadcasts for other chats are ignored, and a missing ref_number reads as null and
            // never matches. A missing message_id defaults to 0, and that 0 is still passed to
            // getMessage.
            if (args.refNumber == refNumber) {
                val messageId = it.getLongExtra("message_id", 0)
                viewModel.getMessage(messageId)
            }
        }
    }

    private fun setChatMessages(data: ChatMessages) {
        binding?.apply {
            providerIv.setImageRoundedByUrl(data.chatTour.providerLogo)
            providerNameTv.text = data.chatTour.providerName
            tourTimeTv.text = data.chatTour.time
            val monthDay = DateTimeUtil.parseApiDateString(data.chatTour.date)
                .toMonthDayFormatDate()
            // When monthDay is "M" and time is "10:00", tourDateTv shows "M, 10:00".
            val tourDate = "$monthDay, ${data.chatTour.time}"
            tourLogoIv.setImageByUrlRoundedCorners(data.chatTour.image)
            tourNameTv.text = data.chatTour.name
            tourDateTv.text = tourDate
            tourInfoLayout.setOnClickListener {
                val refNumber = data.chatTour.refNumber
                // Booking types 0 and 1 open the booking, 2 opens the running tour
                when (data.chatTour.bookingType) {
                    0, 1 -> {
                        val action = ChatFragmentDirections.actionChatFragmentToMyBookFragment(
                            refNumber
                        )
                        findNavController().navigate(action)
                    }
                    // A bookingType other than 0, 1 or 2 matches no branch, so clicking the header
                    // then does nothing.
                    2 -> {
                        val action =
                            ChatFragmentDirections.actionChatFragmentToRunningTourFragment(
                                refNumber
                            )
                        findNavController().navigate(action)
                    }
                }
            }
            // An empty history leaves the adapter's current list in place and skips both the
            // scroll and the keyboard hiding.
            if (data.messages.isNotEmpty()) {
                adapter.setData(data.messages)
                messagesRv.scrollToBottom(16)
                hideKeyboard()
            }
            // Checked on every history emission, this switches between the input bar and the
            // not-available layout.
            if (data.availableConversation) {
                messageLayout.visible()
                notAvailableLayout.gone()
            } else {
                messageLayout.gone()
                notAvailableLayout.visible()
            }
        }
    }

    private fun setNewMessage(data: Message) {
        binding?.apply {
            // Read before the insert, so the list scrolls only for a user who was already at the
            // bottom. A user reading older messages keeps their place.
            val isBottomVisible = messagesRv.isBottomViewVisible()
            adapter.insertNewMessage(data)
            if (isBottomVisible) {
                messagesRv.scrollToBottom(16)
            }
        }
    }

    private fun onTyping(data: SocketUser?) {
        binding?.apply {
            val isBottomVisible = messagesRv.isBottomViewVisible()
            // Uses the same rule as setNewMessage, and a null SocketUser is passed on to the
            // adapter unchanged.
            adapter.onTyping(data)
            if (isBottomVisible) {
                messagesRv.scrollToBottom(16)
            }
        }
    }

    /**
     * Retry asks the view model to reinitialise, while cancelling the dialog leaves the chat by
     * navigating up.
     */
    private fun handleError(message: MessageInfo) {
        DialogBuilder
            .createRetryDialog(message.message)
            .addRetryAction { viewModel.reInit() }
            .addOnCancelListener { findNavController().navigateUp() }
            .show(requireContext())
    }

    /**
     * The send button is disabled for as long as loading is shown, so nothing can be sent
     * mid-load.
     */
    private fun handleLoading(isLoading: Boolean) {
        binding?.apply {
            if (isLoading) {
                progressPb.visible()
                sendBt.isEnabled = false
            } else {
                progressPb.gone()
                sendBt.isEnabled = true
            }
        }
    }

    /**
     * Also covers the case where the fragment is destroyed without onStop running again after a
     * restart.
     */
    override fun onDestroy() {
        super.onDestroy()
        viewModel.disconnect()
    }
}
