package com.dorrelio.android.mobileapp.internal

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

/**
 * A lifecycle-aware observable that sends only new updates
 * after subscription, used for events like navigation and
 * error messages.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Set by each setValue and cleared by the first delivery, so each value reaches only one
     * observer, once.
     */
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            debugWarningLog(TAG, "Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData
        super.observe(owner, Observer<T> { t ->
            // Only updated if it's in pending state and sets state to false
            if (pending.compareAndSet(true, false)) {
                // A value set while no observer is active stays pending and goes to the first
                // observer that becomes active.
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // Set the state to true
        pending.set(true)

        // The super.setValue() will notify the observers
        // if active, and for inactive observers,
        // the `observe()` method has been overridden
        // to not notify
        super.setValue(t)
    }

    /**
     * Set the value to Unit (its callers are SingleLiveEvent<Unit>; a null fails their Kotlin observers)
     */
    @Suppress("UNCHECKED_CAST")
    fun call(fromMainThread: Boolean) {
        // postValue later calls setValue on the main thread, so pending is set there too.
        if (fromMainThread) {
            // Main thread
            value = Unit as T
        } else {
            // Worker thread
            postValue(Unit as T)
        }
    }

    companion object {
        private const val TAG = "SingleLiveEvent"
    }
}
