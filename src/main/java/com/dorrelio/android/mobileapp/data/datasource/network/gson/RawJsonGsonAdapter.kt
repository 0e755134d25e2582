package com.dorrelio.android.mobileapp.data.datasource.network.gson

import com.google.gson.JsonParser
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Keeps a JSON value (object, array or primitive) as its raw JSON text, e.g. the Stripe ephemeral
 * key that is handed on unparsed. Used through @JsonAdapter, which makes it null-safe.
 */
class RawJsonGsonAdapter : TypeAdapter<String>() {
    override fun write(out: JsonWriter, value: String?) {
        out.jsonValue(value)
    }

    override fun read(reader: JsonReader): String = JsonParser.parseReader(reader).toString()
}
