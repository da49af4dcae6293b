package com.calsavia.socienta.model;

/**
 * Wraps a value sent through LiveData so that it is handled once: getContentIfNotHandled gives the
 * content the first time and null afterwards; peekContent always gives it.
 * A Java class, so Kotlin reads it both as getContentIfNotHandled() and as contentIfNotHandled.
 */
public class Event<T> {
    private final T content;
    private boolean hasBeenHandled = false;

    public Event(T content) {
        this.content = content;
    }

    public T getContentIfNotHandled() {
        if (hasBeenHandled) {
            return null;
        }
        hasBeenHandled = true;
        return content;
    }

    public T peekContent() {
        return content;
    }
}
