/*
 * Wraps a type string and a value in an Event and posts it on EventBus's default instance.
 * Subscribers receive Event and tell posts apart by its type field.
 */
package event;

import org.greenrobot.eventbus.EventBus;

/**
 * Posts typed values between screens on the default EventBus.
 */
public class EventBusHelper {

    public static void post(String type, Object value) {
        EventBus.getDefault().post(new Event(type, value));
    }

    public static class Event {
        public final String type;
        public final Object value;

        public Event(String type, Object value) {
            this.type = type;
            this.value = value;
        }
    }
}
