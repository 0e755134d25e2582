/*
 * Turns Retrofit calls into BaseResponse results. executeRequest runs the call synchronously on
 * the caller's thread and routes the Response to checkResponse, checkOldResponse or
 * createErrorResponse, or a thrown exception to createErrorFromException, so callers get a
 * DataResponse or ErrorResponse rather than an exception. Both parsing paths can fire
 * KD_EVENT_FORCE_UPDATE through KDispatcher, and convertResponse maps the data of a result
 * afterwards.
 */
package com.dorrelio.android.mobileapp.data.datasource.network

import android.util.Log

import com.dorrelio.android.mobileapp.data.datasource.model.ApiError
import com.dorrelio.android.mobileapp.data.datasource.model.BaseResponse
import com.dorrelio.android.mobileapp.data.datasource.model.DataResponse
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorCodes
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.data.datasource.model.response.OldMainResponse
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.rasalexman.kdispatcher.KDispatcher
import com.rasalexman.kdispatcher.call

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

import retrofit2.Call
import retrofit2.Response

/**
 * Executes the call and wraps the result into a [DataResponse] or an [ErrorResponse].
 * Any exception thrown while executing is turned into an [ErrorResponse] as well.
 * */
fun <T> Call<T>.executeRequest(showDefaultError: Boolean = false): BaseResponse<T> {
    return try {
        val result = this.execute()
        // With showDefaultError, non-2xx responses are also parsed, since checkResponse reads
        // errorBody when body is null; without it, only 2xx bodies are parsed.
        if (showDefaultError) {
            checkResponse(result)
        } else {
            if (result.isSuccessful) {
                checkOldResponse(result)
            } else {
                createErrorResponse(result)
            }
        }
    } catch (e: Exception) {
        Log.d("ExecuteException", "message - ${e.localizedMessage}")
        // Exceptions from the parsers, such as a failed cast in checkOldResponse, also end up here
        // as UNKNOWN_ERROR.
        createErrorFromException(e)
    }
}

private fun <T> checkResponse(result: Response<T>) : BaseResponse<T> {
    return if (result.body() != null) {
        DataResponse(result.code(), result.body()!!)
    } else {
        try {
            val gson = Gson()
            // A null or empty error body makes Gson return null, so type.data throws and control
            // goes to the catch below.
            val type = gson.fromJson(result.errorBody()?.string(), ErrorDataResponse::class.java)
            var mErrorMessage: String = "Something went wrong. Please try again or come back later"
            val statusCode = result.code()
            when (statusCode) {
                ErrorCodes.RESPONSE_API_USER_ERROR -> {
                    mErrorMessage = type.data.errorMessage
                }
                ErrorCodes.RESPONSE_API_EXPIRED -> KDispatcher.call("KD_EVENT_FORCE_UPDATE")
            }
            // apiCode is the errorCode from the JSON body, and the detail text shows its status
            // field; the HTTP code only chooses the message.
            ErrorResponse(type.data.errorCode, ApiError(ErrorCodes.REQUEST_PROBLEM_WITH_MESSAGE, mErrorMessage, "Some problem with request parameters: Code ${type.status}"))
        } catch (gsonEx: Exception) {
            // With a null body, the fallback returns RESPONSE_PROBLEM with apiCode 0.
            checkOldResponse(result)
        }
    }
}

private fun <T> checkOldResponse(result: Response<T>) : BaseResponse<T> {
    return if (result.body() != null) {
        // The cast needs T to be OldMainResponse or a subtype; other body types throw
        // ClassCastException.
        val resultBody = result.body() as OldMainResponse
        if (resultBody.status) {
            DataResponse(result.code(), result.body()!!)
        } else {
            val statusCode = resultBody.error.code
            var mErrorMessage: String = ""
            // Example: code 200 or the user-error code shows the server message, 500 gets the
            // generic text, and 42, being below 100, shows the server message.
            when (statusCode) {
                200, ErrorCodes.RESPONSE_API_USER_ERROR -> mErrorMessage = resultBody.error.message
                else -> {
                    if (statusCode >= 100) {
                        mErrorMessage = "Something went wrong. Please try again or come back later"
                    } else {
                        mErrorMessage = resultBody.error.message
                    }
                }
            }
            if (statusCode == ErrorCodes.RESPONSE_API_EXPIRED) {
                KDispatcher.call("KD_EVENT_FORCE_UPDATE")
            }
            ErrorResponse(statusCode, ApiError(ErrorCodes.REQUEST_PROBLEM_WITH_MESSAGE, mErrorMessage, "Some problem with request parameters: Code ${resultBody.error.code}"))
        }
    } else {
        ErrorResponse(0, ApiError(ErrorCodes.RESPONSE_PROBLEM, null, "Response body is null"))
    }
}


private fun <T> createErrorResponse(result: Response<T>): ErrorResponse<T> {
    // apiCode is 0 and the error body is not read; the HTTP code survives only in the detail text.
    return ErrorResponse(0, ApiError(ErrorCodes.RESPONSE_PROBLEM, null, "Some problem with server response: Code ${result.code()}"))
}

private fun <T> createErrorFromException(e: Exception): ErrorResponse<T> {
    return when {
        e is SocketTimeoutException || e is UnknownHostException || e is ConnectException -> {
            // A null message is stored as the text "null" by toString().
            ErrorResponse(0, ApiError(ErrorCodes.INTERNET_CONNECTION_PROBLEM, null, e.message.toString()))
        }
        e is JsonParseException -> {
            ErrorResponse(0, ApiError(ErrorCodes.PARSE_JSON_PROBLEM, null, e.message.toString()))
        }
        else -> {
            ErrorResponse(0, ApiError(ErrorCodes.UNKNOWN_ERROR, null, e.message.toString()))
        }
    }
}


/**
 * Maps the data of a successful response with [transform]; errors are passed through unchanged.
 * */
fun <T, R> BaseResponse<T>.convertResponse(transform: (T) -> R): BaseResponse<R> {
    return try {
        // The error branch is rebuilt only to change the type parameter to R.
        when (this) {
            is DataResponse -> DataResponse(this.apiCode, transform(this.data))
            is ErrorResponse -> ErrorResponse(this.apiCode, this.error)
        }
    } catch (e: Exception) {
        // Only transform can throw here, and its failure reports apiCode 0 rather than the
        // original code.
        ErrorResponse(0, ApiError(ErrorCodes.UNKNOWN_ERROR, null, "Convert response exception: ${e.message}"))
    }
}
