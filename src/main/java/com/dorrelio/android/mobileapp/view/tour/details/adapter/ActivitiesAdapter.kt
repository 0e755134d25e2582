/*
 * Shows a fixed list of strings as rows, putting one string into each row's activityTv text view.
 */
package com.dorrelio.android.mobileapp.view.tour.details.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.databinding.ItemActivitiesBinding

class ActivitiesAdapter(private val data: List<String>) :
    RecyclerView.Adapter<ActivitiesAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemActivitiesBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemActivitiesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount() = data.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // RecyclerView only binds positions below getItemCount, so data[position] stays in range
        // as long as the list is not changed.
        holder.binding.activityTv.text = data[position]
    }

}
