package com.my.baby.tracker.utilities.events;

import androidx.lifecycle.Observer;

/**
 * Passes an Event's content to the handler only if no one has handled that event yet.
 */
public class EventObserver<T> implements Observer<Event<T>> {

    public interface OnEventUnhandledContent<T> {
        void onEventUnhandledContent(T content);
    }

    private final OnEventUnhandledContent<T> mOnEventUnhandledContent;

    public EventObserver(OnEventUnhandledContent<T> onEventUnhandledContent) {
        mOnEventUnhandledContent = onEventUnhandledContent;
    }

    @Override
    public void onChanged(Event<T> event) {
        if (event == null) {
            return;
        }
        T content = event.getContentIfNotHandled();
        if (content != null) {
            mOnEventUnhandledContent.onEventUnhandledContent(content);
        }
    }
}
