/*
 * Holds the one required argument, an options string array, and moves it to and from a Bundle or a
 * SavedStateHandle under the key "options". The to methods write the array as it is. The from
 * methods throw IllegalArgumentException when the key is absent or its value is null, so every
 * instance they build has a non-null array.
 */
package com.dorrelio.android.mobileapp.view.custom.options

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * As a data class with an Array property, equals and hashCode compare the array reference, not the
 * strings it contains.
 */
data class OptionsListBottomDialogArgs(
  val options: Array<String>
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putStringArray("options", this.options)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("options", this.options)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): OptionsListBottomDialogArgs {
      bundle.classLoader = OptionsListBottomDialogArgs::class.java.classLoader
      val __options : Array<String>?
      if (bundle.containsKey("options")) {
        __options = bundle.getStringArray("options")
        if (__options == null) {
          throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
      }
      return OptionsListBottomDialogArgs(__options)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OptionsListBottomDialogArgs {
      val __options : Array<String>?
      if (savedStateHandle.contains("options")) {
        __options = savedStateHandle["options"]
        if (__options == null) {
          throw IllegalArgumentException("Argument \"options\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"options\" is missing and does not have an android:defaultValue")
      }
      return OptionsListBottomDialogArgs(__options)
    }
  }
}
