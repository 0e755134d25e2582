/*
 * Lets Room store List<String> fields as a single JSON text column through Gson, for example
 * ["en","de"], and parse that text back into a list.
 */
package com.dorrelio.android.mobileapp.data.datasource.local.room

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class Converters {

    @TypeConverter
    fun fromString(value: String): List<String> {
        // The anonymous TypeToken subclass keeps the generic ArrayList<String> type, which a plain
        // class literal would lose to erasure.
        val listType = object : TypeToken<ArrayList<String>>() {}.type
        return Gson().fromJson(value, listType)
    }

    @TypeConverter
    fun fromList(list: List<String>): String {
        return Gson().toJson(list)
    }
}
