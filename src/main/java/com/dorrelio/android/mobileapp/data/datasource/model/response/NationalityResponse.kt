/*
 * Nationality payload held as a string-to-string map under data, plus inherited status and error.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

data class NationalityResponse(
    val data: Map<String, String>
) : OldMainResponse()
