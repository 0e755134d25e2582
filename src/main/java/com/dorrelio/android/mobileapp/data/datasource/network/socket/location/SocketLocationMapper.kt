/*
 * Turns org.json payloads from the location socket into Kotlin models by converting them to
 * strings and parsing them with a new Gson instance on each call.
 */
package com.dorrelio.android.mobileapp.data.datasource.network.socket.location

import com.google.gson.Gson

import org.json.JSONArray
import org.json.JSONObject

object SocketLocationMapper {
    fun mapEventPosition(jsonObject: JSONObject): EventPosition =
        Gson().fromJson(jsonObject.toString(), EventPosition::class.java)

    /**
     * The payload is parsed as an array and wrapped with asList, so an empty JSON array gives an
     * empty list.
     */
    fun mapEventPositions(jsonObject: JSONArray): List<EventPosition> =
        Gson().fromJson<Array<EventPosition>>(jsonObject.toString(), Array<EventPosition>::class.java).asList()

    fun mapEvent(jsonObject: JSONObject): Event =
        Gson().fromJson(jsonObject.toString(), Event::class.java)
}
