// Stand-in for ReKotlin 1.x (org.rekotlin), which no registry here serves: the store, its
// subscriptions and the types that the app's reducers, middlewares and subscribers use.
package org.rekotlin

/** Marker of everything that can be dispatched to a [Store]. */
interface Action

/** Marker of a store's state. */
interface StateType

/** Receives the (selected) state after every change that its subscription lets through. */
interface StoreSubscriber<in S> {
    fun newState(state: S)
}

typealias DispatchFunction = (Action) -> Unit
typealias Reducer<S> = (action: Action, state: S?) -> S
typealias Middleware<S> = (DispatchFunction, () -> S?) -> (DispatchFunction) -> DispatchFunction

/**
 * One state, changed only by the reducer on a dispatched action. Every action first runs through
 * the middleware chain, in list order; the last link reduces it and tells the subscribers.
 */
open class Store<S : StateType>(
    private val reducer: Reducer<S>,
    state: S?,
    middleware: List<Middleware<S>> = emptyList(),
    private val automaticallySkipRepeats: Boolean = true
) {
    private val subscriptions = mutableListOf<SubscriptionBox<S, *>>()
    private var isDispatching = false

    /** With no first state given, the reducer builds it from [ReKotlinInit]. */
    var state: S = state ?: reducer(ReKotlinInit, null)
        private set(value) {
            val old = field
            field = value
            subscriptions.toList().forEach { it.newValues(old, value) }
        }

    /**
     * The first state is reduced straight from ReKotlinInit above, so no middleware ever sees that
     * action here, unlike ReKotlin, which dispatches ReKotlinInit through the middleware chain.
     */
    private val dispatchFunction: DispatchFunction = middleware.reversed()
        .fold({ action: Action -> defaultDispatch(action) }) { next, link ->
            link({ action: Action -> dispatch(action) }, { this.state })(next)
        }

    fun dispatch(action: Action) {
        dispatchFunction(action)
    }

    private fun defaultDispatch(action: Action) {
        if (isDispatching) {
            throw IllegalStateException("Reducers may not dispatch actions: $action")
        }
        val newState: S
        isDispatching = true
        try {
            newState = reducer(action, state)
        } finally {
            isDispatching = false
        }
        state = newState
    }

    fun subscribe(subscriber: StoreSubscriber<S>) {
        subscribe(subscriber, null)
    }

    fun <T> subscribe(subscriber: StoreSubscriber<T>, transform: ((Subscription<S>) -> Subscription<T>)?) {
        unsubscribe(subscriber)
        val original = Subscription<S>()
        @Suppress("UNCHECKED_CAST")
        var selected: Subscription<T> = transform?.invoke(original) ?: original as Subscription<T>
        if (automaticallySkipRepeats) {
            selected = selected.skipRepeats()
        }
        val box = SubscriptionBox(original, selected, subscriber)
        subscriptions.add(box)
        box.newValues(null, state)
    }

    fun <T> unsubscribe(subscriber: StoreSubscriber<T>) {
        subscriptions.removeAll { it.subscriber === subscriber }
    }

    private class SubscriptionBox<S, T>(
        private val original: Subscription<S>,
        selected: Subscription<T>,
        val subscriber: StoreSubscriber<T>
    ) {
        init {
            selected.observer = { _, new -> subscriber.newState(new) }
        }

        fun newValues(old: S?, new: S) {
            original.newValues(old, new)
        }
    }
}

/** The action a store reduces once when it is made, so that the reducer builds the first state. */
object ReKotlinInit : Action

/**
 * A chain from the store's state to what a subscriber wants: [select] maps each state,
 * [skipRepeats] lets a value through only when it differs from the one before.
 */
class Subscription<T> internal constructor() {
    internal var observer: ((T?, T) -> Unit)? = null

    internal fun newValues(old: T?, new: T) {
        observer?.invoke(old, new)
    }

    fun <U> select(selector: (T) -> U): Subscription<U> {
        val next = Subscription<U>()
        observer = { old, new -> next.newValues(old?.let(selector), selector(new)) }
        return next
    }

    fun skipRepeats(isRepeat: (oldState: T, newState: T) -> Boolean): Subscription<T> {
        val next = Subscription<T>()
        observer = { old, new ->
            if (old == null || !isRepeat(old, new)) {
                next.newValues(old, new)
            }
        }
        return next
    }

    fun skipRepeats(): Subscription<T> = skipRepeats { old, new -> old == new }
}
