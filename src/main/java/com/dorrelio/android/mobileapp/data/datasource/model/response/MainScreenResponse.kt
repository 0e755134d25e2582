/*
 * Main-screen payload: cities info sits under data, beside the status and error inherited from
 * OldMainResponse.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

data class MainScreenResponse(
    val data: CitiesInfo
) : OldMainResponse()
