/*
 * Wraps a parsed JSON value and treats it as a string-keyed map when it is read or merged;
 * object() gives an insertion-ordered map, so merged output keeps key order.
 */
package org.braledex.json;

import java.util.*;

public class JsonValue {
    private final Object object;

    private JsonValue(Object object) {
        this.object = object;
    }

    public static JsonValue json(Object object) {
        return new JsonValue(object);
    }

    public static Map<String, Object> object() {
        return new LinkedHashMap<>();
    }

    public Map<String, Object> asMap() {
        // This is an unchecked cast: the wrapped object must be a Map, or this throws
        // ClassCastException.
        return (Map<String, Object>) object;
    }

    public JsonValue merge(JsonValue other) {
        // Copies this map and then other into a new map, so other wins on duplicate keys and
        // neither input changes: {a=1,b=2} merged with {b=3,c=4} gives {a=1,b=3,c=4}.
        Map<String, Object> merged = object();
        merged.putAll(asMap());
        merged.putAll(other.asMap());
        return json(merged);
    }
}
