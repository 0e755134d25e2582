/*
 * Carries the question and answer strings for AnswerFragment and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "question" and "answer". Both read paths throw
 * IllegalArgumentException when a key is absent or holds null, so every instance they return has
 * two non-null strings. Output from toBundle is meant to be read back by fromBundle, and output
 * from toSavedStateHandle by fromSavedStateHandle, because each pair uses the same keys.
 */
package com.dorrelio.android.mobileapp.view.main.profile.profile.fragments.help

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AnswerFragmentArgs(
  val question: String,
  val answer: String) : NavArgs {
  /**
   * Writes both fields under the same keys that fromBundle reads, so a round trip gives back an
   * equal instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("question", this.question)
    result.putString("answer", this.answer)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("question", this.question)
    result.set("answer", this.answer)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AnswerFragmentArgs {
      // Gives the bundle this class's loader before any value is read from it.
      bundle.setClassLoader(AnswerFragmentArgs::class.java.classLoader)
      val __question : String?
      if (bundle.containsKey("question")) {
        __question = bundle.getString("question")
        if (__question == null) {
          throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
      }
      val __answer : String?
      if (bundle.containsKey("answer")) {
        __answer = bundle.getString("answer")
        if (__answer == null) {
          throw IllegalArgumentException("Argument \"answer\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"answer\" is missing and does not have an android:defaultValue")
      }
      // Both locals are known to be non-null here, because each null or missing case has already
      // thrown.
      return AnswerFragmentArgs(__question, __answer)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AnswerFragmentArgs {
      val __question : String?
      if (savedStateHandle.contains("question")) {
        __question = savedStateHandle["question"]
        if (__question == null) {
          throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
      }
      val __answer : String?
      if (savedStateHandle.contains("answer")) {
        __answer = savedStateHandle["answer"]
        if (__answer == null) {
          throw IllegalArgumentException("Argument \"answer\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"answer\" is missing and does not have an android:defaultValue")
      }
      return AnswerFragmentArgs(__question, __answer)
    }
  }
}
