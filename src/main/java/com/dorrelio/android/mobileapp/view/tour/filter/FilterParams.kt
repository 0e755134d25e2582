/*
 * Holds the tour filter's state: a budget plus language and category choice lists whose first
 * entry is expected to be an "any" option. createFromFilter builds the lists from a Filter or
 * NearbyFilter, and applyFilter later enables or disables the entries after the first. The state
 * is then read back as comma-joined request strings and an applied-filter count. The object
 * travels through a Parcel in a fixed field order.
 */
package com.dorrelio.android.mobileapp.view.tour.filter

import android.os.Parcel
import android.os.Parcelable
import com.dorrelio.android.mobileapp.data.datasource.model.Filter
import com.dorrelio.android.mobileapp.data.datasource.model.NearbyFilter

data class FilterParams(
  var budget: Budget,
  var languages: List<FilterValue>,
  var categories: List<FilterValue>
) : Parcelable {
  /**
   * Joins only the checked names. For example, unchecked "any" with checked "tours" and "food"
   * gives "tours,food"; a checked "any" entry is included as well.
   */
  fun categoriesToRequestString() = categories.filter { it.checked }.joinToString(",") { it.name }

  /**
   * When index 0 is checked, every name is joined whatever its own flag, so checked "any" with
   * "en" and "fr" gives "any,en,fr". Otherwise only checked names are joined. An empty list throws
   * at index 0.
   */
  fun languagesToRequestString() =
      if (languages[0].checked) languages.joinToString(",") { it.name }
      else languages.filter { it.checked }.joinToString(",") { it.name }

  fun applyFilter(filter: Filter) {
    // Index 0 is the "any" entry, which is left untouched
    languages.forEachIndexed { index, value ->
      if (index != 0) {
        // Only enabled changes here; checked keeps whatever value it already had.
        value.enabled = filter.languagesList.contains(value.name)
      }
    }
    categories.forEachIndexed { index, value ->
      if (index != 0) {
        value.enabled = filter.categoriesList.contains(value.name)
      }
    }
  }

  /**
   * Adds one for each group moved off its default, so the result is 0 to 3. For example, a non-ANY
   * budget with "any" checked in both lists gives 1.
   */
  fun getCountFilterApplied() = mutableListOf<Boolean>()
      .run {
        if (budget != Budget.ANY) add(true)
        if (!languages[0].checked) add(true)
        if (!categories[0].checked) add(true)
        return@run size
      }

  companion object {
    /**
     * Prepends a checked "any" entry so that index 0 acts as the default in the methods above.
     * Source entries start unchecked and enabled, and budget starts at ANY.
     */
    fun createFromFilter(filter: Filter): FilterParams {
      val languages = filter.languagesList
          .map { FilterValue(it) }
          .toMutableList()
          .apply { add(0, FilterValue("any", true)) }
      val categories = filter.categoriesList
          .map { FilterValue(it) }
          .toMutableList()
          .apply { add(0, FilterValue("any", true)) }

      return FilterParams(Budget.ANY, languages, categories)
    }

    /**
     * Same construction as above, reading the lists from a NearbyFilter.
     */
    fun createFromFilter(filter: NearbyFilter): FilterParams {
      val languages = filter.languages
          .map { FilterValue(it) }
          .toMutableList()
          .apply { add(0, FilterValue("any", true)) }
      val categories = filter.categories
          .map { FilterValue(it) }
          .toMutableList()
          .apply { add(0, FilterValue("any", true)) }

      return FilterParams(Budget.ANY, languages, categories)
    }

    @JvmField
    val CREATOR = object : Parcelable.Creator<FilterParams> {
      // Reads fields in the order writeToParcel writes them; each count tells List how many
      // FilterValue entries to read before the next count. Budget.valueOf throws if the stored
      // name matches no constant.
      override fun createFromParcel(parcel: Parcel) = FilterParams(
          Budget.valueOf(parcel.readString()),
          List(parcel.readInt()) { FilterValue.CREATOR.createFromParcel(parcel) },
          List(parcel.readInt()) { FilterValue.CREATOR.createFromParcel(parcel) }
      )

      override fun newArray(size: Int): Array<FilterParams?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents() = 0

  /**
   * Writes budget by its enum name, then each list as its size followed by its entries.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(budget.name)
    parcel.writeInt(languages.size)
    languages.forEach { it.writeToParcel(parcel, flags) }
    parcel.writeInt(categories.size)
    categories.forEach { it.writeToParcel(parcel, flags) }
  }
}
