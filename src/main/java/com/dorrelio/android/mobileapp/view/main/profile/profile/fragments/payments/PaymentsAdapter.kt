/*
 * Shows payments in a RecyclerView, one row per Payment, each with its tour name, formatted date
 * and time, price converted by an optional CurrencyManager, and a rounded tour image. The owner
 * fills the rows through setData, which replaces the whole list and redraws it. The owner also
 * sets currencyManager and onPaymentClicked before rows are bound. A tapped row reports the
 * payment's transactionId, not its position in the list. Rows without a receipt are shown at half
 * opacity and display a cancelled label in place of a chevron.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.payments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.data.datasource.model.Payment
import com.dorrelio.android.mobileapp.databinding.ItemPaymentBinding
import com.dorrelio.android.mobileapp.internal.CurrencyManager
import com.dorrelio.android.mobileapp.view.base.gone
import com.dorrelio.android.mobileapp.view.base.setImageRoundedByUrl
import com.dorrelio.android.mobileapp.view.base.visible
import org.joda.time.format.DateTimeFormat
import java.text.SimpleDateFormat
import java.util.Locale

class PaymentsAdapter : RecyclerView.Adapter<PaymentsAdapter.ViewHolder>() {

    /**
     * Taken from the parent in onCreateViewHolder, so it is set only once the first holder has
     * been created.
     */
    private lateinit var context: Context
    private val payments = mutableListOf<Payment>()
    var currencyManager: CurrencyManager? = null
    /**
     * Does nothing until the owner assigns a handler.
     */
    var onPaymentClicked: (Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(
            ItemPaymentBinding.inflate(
                LayoutInflater.from(context),
                parent, false
            )
        )
    }

    override fun getItemCount(): Int = payments.count()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(payments[position]) {
            holder.binding.paymentNameTv.text = tourName
            holder.binding.paymentDateTv.text = "${formatDate(date)}, $time"
            holder.binding.paymentPriceTv.text = "\u20ac${sum}"
            holder.binding.paymentPriceTv.text = currencyManager?.convertPriceToCurrency(sum)
            holder.binding.tourIV.setImageRoundedByUrl(tourImage)
            // The listener is set again on every bind, so a recycled row reports the id of the
            // payment it now shows.
            holder.binding.root.setOnClickListener { onPaymentClicked(transactionId) }
            if (receiptAvailable) {
                holder.binding.chevronIV.visible()
                holder.binding.paymentCanceledTv.gone()
            } else {
                holder.binding.chevronIV.gone()
                holder.binding.paymentCanceledTv.visible()
            }
            // For example, when receiptAvailable is false the value is 0.5 and the image and texts
            // draw at half opacity. Both the visibility branches and this alpha set every view
            // they touch, so a recycled row never keeps the look of its previous payment.
            val alpha = if (receiptAvailable) 1f else 0.5f
            holder.binding.tourIV.alpha = alpha
            holder.binding.paymentNameTv.alpha = alpha
            holder.binding.paymentDateTv.alpha = alpha
            holder.binding.paymentPriceTv.alpha = alpha
        }
    }

    // Turns a "yyyy-MM-dd" date into a localized "MMMM dd, yyyy" display string
    private fun formatDate(date: String): String {
        // Parsing uses Locale.US so the numeric input pattern reads the same on every device. An
        // input that does not match the pattern makes parseDateTime throw.
        val jodaDate = DateTimeFormat.forPattern("yyyy-MM-dd").withLocale(Locale.US)
            .parseDateTime(date)
        return SimpleDateFormat("MMMM dd, yyyy", Locale.getDefault()).format(jodaDate.toDate())
    }

    /**
     * Replaces the list rather than adding to it, so an empty list clears every row.
     */
    fun setData(data: List<Payment>) {
        payments.clear()
        payments.addAll(data)
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemPaymentBinding) : RecyclerView.ViewHolder(binding.root)
}
