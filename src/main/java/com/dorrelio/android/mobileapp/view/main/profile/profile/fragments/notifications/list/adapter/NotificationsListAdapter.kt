/*
 * Binds a list of inbox notifications to RecyclerView rows. setData replaces the whole backing
 * list and triggers a full redraw. onCreateViewHolder inflates a row binding. onBindViewHolder
 * fills each row with the tour thumbnail, the tour name, a date label and a message picked by
 * notification type. Tapping a row passes its InboxEntity to the callback given to the
 * constructor.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.notifications.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.data.datasource.model.InboxEntity
import com.dorrelio.android.mobileapp.databinding.ItemRvNotificationsListBinding
import com.dorrelio.android.mobileapp.internal.isToday
import com.dorrelio.android.mobileapp.view.base.setImageRoundedByUrl
import org.joda.time.DateTime
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * notificationClickHandler receives the entity captured when the row was last bound.
 */
class NotificationsListAdapter(private val notificationClickHandler: (InboxEntity) -> Unit) :
    RecyclerView.Adapter<NotificationsListAdapter.ViewHolder>() {

    /**
     * Owned by the adapter and changed only by setData, which copies the caller's elements in, so
     * later changes to the caller's list don't reach the rows.
     */
    private val notifications = arrayListOf<InboxEntity>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemRvNotificationsListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val notification = notifications[position]
        with(holder.binding) {
            // The listener is set again on every bind, so a recycled row never reports the item it
            // showed before.
            holder.itemView.setOnClickListener { notificationClickHandler(notification) }

            tourIv.setImageRoundedByUrl(notification.tourThumbBig)
            tourNameTv.text = notification.tourName
            setDate(notificationDateTv, notification.notificationDate)
            // Only the exact string "no_show" gets the no-show subtitle. Any other value,
            // including an unknown or empty type, falls back to the review subtitle.
            when (notification.type) {
                "no_show" -> notificationMessageTv.setText(R.string.inbox_list_subtitle_noshow)
                else -> notificationMessageTv.setText(R.string.inbox_list_subtitle_review)
            }
        }
    }

    override fun getItemCount(): Int = notifications.size

    // Shows "now" for timestamps within the last 20 seconds, otherwise a time or date-time label
    private fun setDate(dateTv: TextView, seconds: Long) {
        // notificationDate is read as epoch seconds, e.g. 1,700,000,000 s becomes
        // 1,700,000,000,000 ms for Date and DateTime.
        val milliseconds = seconds * 1000
        val currentTime = DateTime.now().millis
        // Example: a timestamp 10 s old gives currentTime = t + 10,000 ≤ t + 20,000, so it shows
        // "now". Any timestamp in the future also passes this test.
        if (currentTime <= milliseconds + 20000) {
            dateTv.text = dateTv.context.getString(R.string.app_now)
        } else {
            val date = Date(milliseconds)
            // If isToday() holds, only hours and minutes are shown, e.g. "14:05". Otherwise the
            // month and day are added, e.g. "Mar 07, 14:05". Locale.ENGLISH keeps month names in
            // English on any device locale.
            val formatter = if (DateTime(milliseconds).isToday()) {
                SimpleDateFormat("HH:mm", Locale.ENGLISH)
            } else {
                SimpleDateFormat("MMM dd, HH:mm", Locale.ENGLISH)
            }
            dateTv.text = formatter.format(date)
        }
    }

    fun setData(data: List<InboxEntity>) {
        notifications.clear()
        this.notifications.addAll(data)
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemRvNotificationsListBinding) :
        RecyclerView.ViewHolder(binding.root)
}
