/*
 * Carries the single required Question argument for AnswerFragment and converts it to and from a
 * Bundle or a SavedStateHandle under the key "question". Each direction checks at run time whether
 * Question implements Parcelable or Serializable and stores it by the matching route, throwing
 * UnsupportedOperationException if it is neither. Reading fails with IllegalArgumentException when
 * the key is absent or its value is null, so a built instance always holds a non-null question.
 */
package com.torvavia.amis.fragment

import android.os.Bundle
import android.os.Parcelable

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

import com.torvavia.amis.model.Question

import java.io.Serializable

data class AnswerFragmentArgs(
  val question: Question
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // Parcelable is checked first, so a type implementing both is stored as Parcelable.
    if (Parcelable::class.java.isAssignableFrom(Question::class.java)) {
      result.putParcelable("question", this.question as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Question::class.java)) {
      result.putSerializable("question", this.question as Serializable)
    } else {
      throw UnsupportedOperationException(Question::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  /**
   * Follows the same storage rule as toBundle, for passing the argument through a
   * SavedStateHandle.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(Question::class.java)) {
      result.set("question", this.question as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Question::class.java)) {
      result.set("question", this.question as Serializable)
    } else {
      throw UnsupportedOperationException(Question::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AnswerFragmentArgs {
      // Setting the class loader lets the bundle unparcel the app's own Question class.
      bundle.setClassLoader(AnswerFragmentArgs::class.java.classLoader)
      val __question : Any?
      if (bundle.containsKey("question")) {
        if (Parcelable::class.java.isAssignableFrom(Question::class.java) ||
            Serializable::class.java.isAssignableFrom(Question::class.java)) {
          // bundle.get returns whatever is stored; the cast to Question? throws ClassCastException
          // if another type sits under the key.
          __question = bundle.get("question") as Question?
        } else {
          throw UnsupportedOperationException(Question::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
      }
      // Null is rejected here, not by the constructor, so the caller gets a message naming the
      // argument.
      if (__question == null) {
        throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value.")
      }
      return AnswerFragmentArgs(__question)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AnswerFragmentArgs {
      val __question : Any?
      if (savedStateHandle.contains("question")) {
        if (Parcelable::class.java.isAssignableFrom(Question::class.java) ||
            Serializable::class.java.isAssignableFrom(Question::class.java)) {
          __question = savedStateHandle.get<Any>("question") as Question?
        } else {
          throw UnsupportedOperationException(Question::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"question\" is missing and does not have an android:defaultValue")
      }
      if (__question == null) {
        throw IllegalArgumentException("Argument \"question\" is marked as non-null but was passed a null value")
      }
      return AnswerFragmentArgs(__question)
    }
  }
}
