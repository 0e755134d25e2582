// Small working replacement for com.rasalexman:kdispatcher (not served by the registry): an
// in-process event bus. subscribe registers a listener for an event name with a priority, call
// hands a Notification to that event's listeners (lowest priority number first), unsubscribe
// removes a listener again.
package com.rasalexman.kdispatcher

interface IKDispatcher

class Notification<T>(val data: T? = null, val eventName: String = "")

object KDispatcher : IKDispatcher {
    internal class Subscriber(val priority: Int, val listener: (Notification<Any>) -> Unit)

    internal val subscribers = mutableMapOf<String, MutableList<Subscriber>>()
}

@Suppress("UNCHECKED_CAST")
fun <T : Any> IKDispatcher.subscribe(event: String, priority: Int = 0, listener: (Notification<T>) -> Unit) =
    synchronized(KDispatcher) {
        val list = KDispatcher.subscribers.getOrPut(event) { mutableListOf() }
        list.add(KDispatcher.Subscriber(priority, listener as (Notification<Any>) -> Unit))
        list.sortBy { it.priority }
    }

fun <T : Any> IKDispatcher.unsubscribe(event: String, listener: (Notification<T>) -> Unit) =
    synchronized(KDispatcher) {
        KDispatcher.subscribers[event]?.removeAll { it.listener == listener }
    }

fun IKDispatcher.call(event: String, data: Any? = null) {
    val listeners = synchronized(KDispatcher) { KDispatcher.subscribers[event]?.toList().orEmpty() }
    listeners.forEach { it.listener(Notification(data, event)) }
}
