/*
 * One named choice in a filter list, carrying a checked flag for selection and an enabled flag set
 * by FilterParams.applyFilter. It is passed around as a Parcelable.
 */
package com.dorrelio.android.mobileapp.view.tour.filter

import android.os.Parcel
import android.os.Parcelable

data class FilterValue(
  val name: String,
  var checked: Boolean = false,
  var enabled: Boolean = true
) : Parcelable {
  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<FilterValue> {
      // Reads name, checked and enabled in write order; any nonzero int counts as true.
      override fun createFromParcel(parcel: Parcel) = FilterValue(
          parcel.readString(),
          parcel.readInt() != 0,
          parcel.readInt() != 0
      )

      override fun newArray(size: Int): Array<FilterValue?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents() = 0

  /**
   * The booleans go out as the ints 1 or 0.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(name)
    parcel.writeInt(if (checked) 1 else 0)
    parcel.writeInt(if (enabled) 1 else 0)
  }
}
