/*
 * Carries the two required string arguments of the web view screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "webUrl" and "title". Both readers reject a missing
 * key and a null value alike, so any instance built by them holds non-null strings.
 */
package com.dorrelio.android.mobileapp.view.main.web

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class WebViewFragmentArgs(
  val webUrl: String,
  val title: String
) : NavArgs {
  /**
   * Writes both fields under the same keys that fromBundle reads, so a round trip gives back an
   * equal instance.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("webUrl", this.webUrl)
    result.putString("title", this.title)
    return result
  }

  /**
   * Stores both fields under the same keys that fromSavedStateHandle reads back.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("webUrl", this.webUrl)
    result.set("title", this.title)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): WebViewFragmentArgs {
      bundle.setClassLoader(WebViewFragmentArgs::class.java.classLoader)
      val __webUrl : String?
      if (bundle.containsKey("webUrl")) {
        __webUrl = bundle.getString("webUrl")
        if (__webUrl == null) {
          throw IllegalArgumentException("Argument \"webUrl\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"webUrl\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return WebViewFragmentArgs(__webUrl, __title)
    }

    /**
     * Runs the same checks as fromBundle in the same order, so webUrl is checked before title, and
     * a handle missing both keys reports only webUrl.
     */
    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): WebViewFragmentArgs {
      val __webUrl : String?
      if (savedStateHandle.contains("webUrl")) {
        __webUrl = savedStateHandle["webUrl"]
        if (__webUrl == null) {
          throw IllegalArgumentException("Argument \"webUrl\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"webUrl\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (savedStateHandle.contains("title")) {
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return WebViewFragmentArgs(__webUrl, __title)
    }
  }
}
