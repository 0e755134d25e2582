/*
 * Base for the older response shape; subclasses inherit a status flag and an error object, read
 * from keys status and error.
 */
package com.dorrelio.android.mobileapp.data.datasource.model.response

import com.google.gson.annotations.SerializedName

open class OldMainResponse {

    @SerializedName("status")
    var status: Boolean = false

    @SerializedName("error")
    var error: Error = Error()
}
