/*
 * Base ViewModel that gives subclasses a coroutine scope on the given dispatcher (IO by default),
 * a loading flag and a one-shot message event, each exposed read-only through the observe methods.
 * handleDefaultError turns an error response into a MessageInfo with localized text, and onCleared
 * cancels running work and resets loading.
 */
package com.dorrelio.android.mobileapp.view.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dorrelio.android.mobileapp.data.datasource.local.localization.LocalizedStringProvider
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorCodes
import com.dorrelio.android.mobileapp.data.datasource.model.ErrorResponse
import com.dorrelio.android.mobileapp.data.datasource.model.MessageInfo
import com.dorrelio.android.mobileapp.internal.SingleLiveEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import org.koin.java.KoinJavaComponent

abstract class CommonViewModel(dispatcher: CoroutineDispatcher = Dispatchers.IO) : ViewModel() {

	protected val stringProvider: LocalizedStringProvider by KoinJavaComponent.inject(LocalizedStringProvider::class.java)

	/**
	 * A separate Job lets onCleared cancel every coroutine started in backgroundScope at once.
	 */
	protected val backgroundJob: Job = Job()
	protected val backgroundScope = CoroutineScope(dispatcher + backgroundJob)

	val loadingState = MutableLiveData<Boolean>()

	val messageState = SingleLiveEvent<MessageInfo>()

	fun observeLoading() = loadingState as LiveData<Boolean>

	fun observeErrorMessage() = messageState as LiveData<MessageInfo>

	/**
	 * Example: code INTERNET_CONNECTION_PROBLEM gives the localized no-internet text; a null
	 * response or null error gives the unknown-error text with codes 0 and 0.
	 */
	fun handleDefaultError(response: ErrorResponse<*>? = null): MessageInfo {
		return response?.error?.let {
			val message = when (it.code) {
				ErrorCodes.INTERNET_CONNECTION_PROBLEM ->
					stringProvider.internetUnavailableMessage
				ErrorCodes.REQUEST_PROBLEM_WITH_MESSAGE ->
					it.message
				else -> stringProvider.unknownErrorMessage
			}
			MessageInfo(message, it.code, response.apiCode)
		} ?: MessageInfo(stringProvider.unknownErrorMessage, 0, 0)
	}

	override fun onCleared() {
		super.onCleared()
		backgroundJob.cancelChildren()
		loadingState.postValue(false)
	}

}
