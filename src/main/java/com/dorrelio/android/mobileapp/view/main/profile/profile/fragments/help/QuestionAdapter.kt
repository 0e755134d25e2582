/*
 * Shows a fixed list of question strings in a RecyclerView, one row per string. Tapping a row
 * passes that row's string to clickListener, and the adapter never changes the list.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.help

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorrelio.android.mobileapp.databinding.ItemRvQuestionBinding

class QuestionAdapter(
    private val data: List<String>,
    private val clickListener: (String) -> Unit
) : RecyclerView.Adapter<QuestionAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemRvQuestionBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            ItemRvQuestionBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )

    override fun getItemCount(): Int = data.size

    /**
     * Each bind replaces the row's click listener left from the holder's previous position. The
     * lambda uses the position captured at this bind; for example, a holder rebound from row 2 to
     * row 5 reports data[5].
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.apply {
            questionTv.text = data[position]
            root.setOnClickListener {
                clickListener(data[position])
            }
        }
    }
}
