/*
 * Shows the categories of a FilterParams as selectable rows. Checked entries get the selected
 * background, semibold font and dark color, and disabled entries are drawn faded. Tapping a row
 * marks that category alone as checked, hands the stored FilterParams to onCategoryClicked and
 * redraws every row. setFilterParams must run before any tap, because the click handler reads the
 * lateinit filterParams.
 */
package com.dorrelio.android.mobileapp.view.main.nearby.map.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorrelio.android.mobileapp.R
import com.dorrelio.android.mobileapp.databinding.ItemRvNearbyCategoryBinding
import com.dorrelio.android.mobileapp.view.tour.filter.FilterParams
import com.dorrelio.android.mobileapp.view.tour.filter.FilterValue

class CategoriesNearbyAdapter(
    private val context: Context,
    private val onCategoryClicked: (categoryName: FilterParams) -> Unit
) : RecyclerView.Adapter<CategoriesNearbyAdapter.ViewHolder>() {

    /**
     * Set only by setFilterParams. It is passed whole to the callback on every tap.
     */
    private lateinit var filterParams : FilterParams
    /**
     * Holds the FilterValue objects read from filterParams.categories. Taps flip their checked
     * flags in place.
     */
    private var categories: List<FilterValue> = listOf()

    /**
     * The fonts and colors are resolved once per adapter, not once per bind.
     */
    private val normalTypeface = ResourcesCompat.getFont(context, R.font.sf_pro_text_medium)
    private val selectedTypeface = ResourcesCompat.getFont(context, R.font.sf_pro_text_semibold)
    private val normalColor = ContextCompat.getColor(context, R.color.textColorPrimaryLight)
    private val selectedColor = ContextCompat.getColor(context, R.color.textColorPrimaryDark)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val binding = ItemRvNearbyCategoryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categories[position]

        // Row 0 always shows the "all tours" string, whatever name its FilterValue carries.
        holder.binding.categoryTv.text = if (position == 0) context.getString(R.string.frag_tours_nearby_all_tours) else category.name
        // A disabled category is only dimmed to 30% opacity. The click listener below is still
        // attached.
        holder.binding.categoryTv.alpha = if(category.enabled) 1f else 0.3f

        if (category.checked) {
            holder.binding.categoryTv.setBackgroundResource(R.drawable.bg_category_nearby_selected)
            holder.binding.categoryTv.typeface = selectedTypeface
            holder.binding.categoryTv.setTextColor(selectedColor)
        } else {
            holder.binding.categoryTv.setBackgroundResource(R.drawable.bg_category_nearby_normal)
            holder.binding.categoryTv.typeface = normalTypeface
            holder.binding.categoryTv.setTextColor(normalColor)
        }

        holder.binding.categoryTv.setOnClickListener {
            // Update the checked status of all categories
            categories.forEach { it.checked = it.name == category.name }

            // The callback runs after the flags change, so it sees the new selection.
            onCategoryClicked.invoke(filterParams)

            // Notify the adapter that the data has changed
            notifyDataSetChanged()
        }
    }

    class ViewHolder(val binding: ItemRvNearbyCategoryBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Replaces both the params and the row list, then redraws all rows.
     */
    fun setFilterParams(filterParams: FilterParams) {
        this.filterParams = filterParams
        this.categories = filterParams.categories
        notifyDataSetChanged()
    }
}
