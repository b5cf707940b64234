/*
 * Stand-in for Google Play services' analytics hit builders: an event's fields as a map.
 */
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {
    public static class EventBuilder {
        private final Map<String, String> fields = new LinkedHashMap<>();

        public EventBuilder setCategory(String category) {
            // Plain field names are the keys here, whereas Google Analytics builders store
            // parameter keys such as &ec.
            fields.put("category", category);
            return this;
        }

        public EventBuilder setAction(String action) {
            fields.put("action", action);
            return this;
        }

        public EventBuilder setLabel(String label) {
            fields.put("label", label);
            return this;
        }

        public EventBuilder setValue(long value) {
            fields.put("value", String.valueOf(value));
            return this;
        }

        public Map<String, String> build() {
            return fields;
        }
    }
}
