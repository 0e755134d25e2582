/*
 * Shows settings buttons in a RecyclerView, each labelled from a string resource and running its
 * own action when clicked. setData stores the full list, and changing userLogged switches which
 * buttons are visible. Both rebuild a filtered copy and refresh every row, and row count and
 * binding read only that copy.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorrelio.android.mobileapp.databinding.ItemSettingsButtonBinding

class SettingsAdapter : RecyclerView.Adapter<SettingsAdapter.ViewHolder>() {
    private lateinit var context: Context

    /**
     * Assigning this, even the same value, rebuilds the filtered list and redraws all rows.
     */
    var userLogged: Boolean = false
        set(value) {
            field = value
            updateData()
        }

    private val settings: MutableList<SettingButton> = mutableListOf()
    /**
     * Backs the displayed rows, while settings keeps every button so logging in restores hidden
     * ones.
     */
    private val filteredSettings: MutableList<SettingButton> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        return ViewHolder(ItemSettingsButtonBinding.inflate(LayoutInflater.from(context), parent, false))
    }

    override fun getItemCount(): Int = filteredSettings.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val button = filteredSettings[position]
        holder.binding.apply {
            root.setText(button.nameIdRes)
            root.setOnClickListener { button.action.invoke() }
        }
    }

    /**
     * Copies the elements, so later edits to the caller's list show only after another setData
     * call.
     */
    fun setData(data: List<SettingButton>) {
        settings.clear()
        settings.addAll(data)
        updateData()
    }

    // Hides buttons that require a logged-in user when nobody is logged in
    private fun updateData() {
        filteredSettings.clear()
        // Example: with three buttons where one needs login, a logged-out user sees two rows.
        if (userLogged) {
            filteredSettings.addAll(settings)
        } else {
            settings.forEach {
                if (!it.loginNeeded) {
                    filteredSettings.add(it)
                }
            }
        }
        notifyDataSetChanged()
    }

    class ViewHolder(val binding: ItemSettingsButtonBinding) : RecyclerView.ViewHolder(binding.root)
}
