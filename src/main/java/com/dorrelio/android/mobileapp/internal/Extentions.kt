/*
 * Collects stateless extension and helper functions that share no state and stand alone, except
 * that toNicePrice builds on toSafeDouble. They cover lenient parsing of numbers, prices and
 * coordinates, list truncation, rounding, bitmaps made from drawables or vector resources for map
 * markers, merging two LiveData streams, Gson-based JSON conversion and password field toggling.
 * The parsers report failure with -1 or null rather than throwing.
 */
package com.dorrelio.android.mobileapp.internal

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.animation.Interpolator
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.core.view.animation.PathInterpolatorCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

fun debugLog(tag: String, message: String) {
}

fun debugWarningLog(tag: String, message: String) {
}

fun debugErrorLog(tag: String, message: String = "", e: Throwable) {
}

/**
 * Strips every character except digits, commas, dots, '|' and '^', then turns commas into dots, so
 * "€ 1,5" gives 1.5 and "-5" gives 5.0. Text that still fails to parse, such as "1,000.5" becoming
 * "1.000.5", or text left empty, yields -1.0.
 */
fun String.toSafeDouble(): Double {
    return try {
        this.trim()
            .replace("[^\\d|^,|^.]".toRegex(), "")
            .replace(" ", "")
            .replace(",", ".")
            .toDouble()
    } catch (e: NumberFormatException) {
        -1.toDouble()
    }
}

/**
 * Surrounding spaces, decimals or an empty string all return -1, so a real -1 looks the same as a
 * failed parse.
 */
fun String.toSafeInt(): Int {
    return try {
        this.toInt()
    } catch (e: NumberFormatException) {
        -1
    }
}

fun String.toNicePrice(): String {
    val doublePrice = this.toSafeDouble()
    // Whole values drop the fraction: "12.0" prints "12", while "12.5" prints "12.5". Unparseable
    // input prints "-1" because toSafeDouble returns -1.0.
    return if (doublePrice == doublePrice.toLong().toDouble()) {
        String.format("%d", doublePrice.toLong())
    } else {
        String.format("%s", doublePrice)
    }
}

/**
 * Expects "lat,lon", such as "52.1,4.3". Text after a second comma is ignored, and a missing comma
 * or a non-numeric part is caught and gives null.
 */
fun String.toLatLng(): LatLng? {
    return try {
        val lat = this.split(",")[0].toDouble()
        val lon = this.split(",")[1].toDouble()
        LatLng(lat, lon)
    } catch (e: Exception) {
        null
    }
}

fun String.capitalize(): String {
    return if (this.isNotEmpty()) {
        this.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
    } else this
}

fun String?.isEmailValid(): Boolean {
    return !(isNullOrEmpty()) && Patterns.EMAIL_ADDRESS.matcher(this).matches()
}

/**
 * With 5 items and num 3, returns a new list of the first 3. With 2 items and num 3, returns this
 * same list instance, not a copy. An empty list gives a new empty list, and so does num of 0 or
 * less, because the loop breaks at once.
 */
fun <T> ArrayList<T>.getFirstItems(num: Int): ArrayList<T> {
    if (this.size > num) {
        val tmpArr = arrayListOf<T>()
        var index = 0
        for (item in this) {
            if (index > num - 1) {
                break
            } else {
                tmpArr.add(item)
            }
            index += 1
        }
        return tmpArr
    } else {
        if (this.size in 1..num) {
            return this
        }
    }

    return arrayListOf()
}

fun Double.round(decimals: Int = 2): Double {
    return String.format(Locale.US, "%.${decimals}f", this).toDouble()
}

fun getDefaultInterpolator(): Interpolator {
    return PathInterpolatorCompat.create(0.25f, 0.1f, 0.25f, 1f)
}

fun resizeBitmap(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
    val width = bitmap.width
    val height = bitmap.height
    // Per-axis factors: resizing 200x100 to 100x50 gives 0.5 on both axes.
    val scaleWidth = newWidth.toFloat() / width
    val scaleHeight = newHeight.toFloat() / height
    val matrix = Matrix()
    matrix.postScale(scaleWidth, scaleHeight)

    // The passed bitmap is recycled below unless it is returned as is, so callers must not use it afterwards.
    val resizedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false)

    //We don't need old bitmap anymore.
    if (resizedBitmap !== bitmap) bitmap.recycle()
    return resizedBitmap
}

fun <T, K, R> LiveData<T>.combineWith(
    liveData: LiveData<K>,
    block: (T?, K?) -> R?
): LiveData<R> {
    // Either source changing recomputes block with the latest value of both, passing null for a
    // source that has not emitted yet; MediatorLiveData only listens while the result itself is
    // observed.
    return MediatorLiveData<R>().also { result ->
        result.addSource(this) {
            result.value = block(this.value, liveData.value)
        }
        result.addSource(liveData) {
            result.value = block(this.value, liveData.value)
        }
    }
}

fun Drawable.getBitmap(): Bitmap {
    // The bitmap takes the drawable's intrinsic size, so this needs a drawable with a positive
    // intrinsic width and height.
    val bitmap = Bitmap.createBitmap(this.intrinsicWidth, this.intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    this.setBounds(0, 0, canvas.width, canvas.height)
    this.draw(canvas)

    return bitmap
}

/**
 * Gson serialises the object and JSONObject parses it back; input that does not serialise to a
 * JSON object, such as a plain String, throws JSONException and leaves the empty object.
 */
fun Any.toJSONObject(): JSONObject {
    var jsonObject = JSONObject()
    try {
        jsonObject = JSONObject(Gson().toJson(this))
    } catch (e: JSONException) {
        e.printStackTrace()
    }

    return jsonObject
}

fun Context.bitmapDescriptorFromVector(
    vectorResId: Int,
    desiredWidth: Int = 0,
    desiredHeight: Int = 0
): BitmapDescriptor {
    // Throws the original exception on any failure, including a missing drawable
    fun getDescriptor(): BitmapDescriptor {
        return try {
            ContextCompat.getDrawable(this, vectorResId)?.run {

                // A size of 0 selects the drawable's intrinsic dimension, so passing only a width
                // of 48 keeps the intrinsic height.
                val width = if (desiredWidth == 0) this.intrinsicWidth else desiredWidth
                val height = if (desiredHeight == 0) this.intrinsicHeight else desiredHeight
                setBounds(0, 0, width, height)
                val bitmap = Bitmap.createBitmap(
                    width,
                    height,
                    Bitmap.Config.ARGB_8888
                )
                draw(Canvas(bitmap))
                BitmapDescriptorFactory.fromBitmap(bitmap)
            }!!
        } catch (e: Exception) {
            throw e
        }
    }

    return getDescriptor()
}

fun CharSequence.splitIgnoreEmpty(vararg delimiters: String): List<String> {
    // Splitting "a,,b," on "," gives ["a", "b"] because the empty pieces are dropped.
    return this.split(*delimiters).filter { it.isNotEmpty() }
}

fun EditText.updatePasswordVisibility(isVisible: Boolean) {
    if (isVisible) {
        this.transformationMethod = HideReturnsTransformationMethod.getInstance()
    } else {
        this.transformationMethod = PasswordTransformationMethod.getInstance()
    }
    // Puts the cursor after the last character once the transformation method has been swapped.
    this.setSelection(this.text.length)
}
