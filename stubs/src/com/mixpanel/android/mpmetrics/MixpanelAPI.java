// Stand-in for the Mixpanel Android SDK (not served by the registry): plain; tracked events (with the super
// properties of the moment), super properties, aliases and people properties are kept in memory; nothing is sent.
package com.mixpanel.android.mpmetrics;

import android.content.Context;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MixpanelAPI {
    private static final Map<String, MixpanelAPI> instances = new HashMap<>();

    private String distinctId = UUID.randomUUID().toString();
    private final Map<String, Object> superProperties = new LinkedHashMap<>();
    private final Map<String, String> aliases = new HashMap<>();
    private final List<Event> events = new ArrayList<>();
    private final People people = new People();

    /** One event as tracked: its name and properties, super properties included. */
    public static final class Event {
        public final String name;
        public final Map<String, Object> properties;

        Event(String name, Map<String, Object> properties) {
            this.name = name;
            this.properties = Collections.unmodifiableMap(properties);
        }
    }

    public static synchronized MixpanelAPI getInstance(Context context, String token) {
        MixpanelAPI api = instances.get(token);
        if (api == null) {
            api = new MixpanelAPI();
            instances.put(token, api);
        }
        return api;
    }

    static synchronized Collection<MixpanelAPI> allInstances() {
        return new ArrayList<>(instances.values());
    }

    public synchronized String getDistinctId() {
        return distinctId;
    }

    public synchronized void identify(String distinctId) {
        this.distinctId = distinctId;
    }

    /** Records that alias names the same user as original (the current distinct id when null). */
    public synchronized void alias(String alias, String original) {
        aliases.put(alias, original != null ? original : distinctId);
    }

    public synchronized Map<String, String> getAliases() {
        return new HashMap<>(aliases);
    }

    public synchronized void trackMap(String eventName, Map<String, Object> properties) {
        Map<String, Object> all = new LinkedHashMap<>(superProperties);
        if (properties != null) all.putAll(properties);
        all.put("distinct_id", distinctId);
        events.add(new Event(eventName, all));
    }

    public synchronized List<Event> getTrackedEvents() {
        return new ArrayList<>(events);
    }

    public synchronized void registerSuperPropertiesMap(Map<String, Object> properties) {
        superProperties.putAll(properties);
    }

    public synchronized void unregisterSuperProperty(String name) {
        superProperties.remove(name);
    }

    public synchronized void clearSuperProperties() {
        superProperties.clear();
    }

    public synchronized JSONObject getSuperProperties() {
        return new JSONObject(superProperties);
    }

    /** Forgets the user: a new distinct id, no super or people properties. */
    public synchronized void reset() {
        distinctId = UUID.randomUUID().toString();
        superProperties.clear();
        people.clear();
    }

    /** Nothing is queued for sending, so there is nothing to flush. */
    public void flush() {
    }

    public People getPeople() {
        return people;
    }

    /** The people (user) profile: its properties and push registration id. */
    public static class People {
        private final Map<String, Object> properties = new LinkedHashMap<>();
        private String distinctId;
        private String pushRegistrationId;

        public synchronized void identify(String distinctId) {
            this.distinctId = distinctId;
        }

        public synchronized String getDistinctId() {
            return distinctId;
        }

        public synchronized void set(String propertyName, Object value) {
            properties.put(propertyName, value);
        }

        public synchronized void unset(String propertyName) {
            properties.remove(propertyName);
        }

        public synchronized void increment(String propertyName, double value) {
            Object old = properties.get(propertyName);
            properties.put(propertyName, (old instanceof Number ? ((Number) old).doubleValue() : 0) + value);
        }

        public synchronized Map<String, Object> getProperties() {
            return new LinkedHashMap<>(properties);
        }

        public synchronized void setPushRegistrationId(String registrationId) {
            pushRegistrationId = registrationId;
        }

        public synchronized String getPushRegistrationId() {
            return pushRegistrationId;
        }

        public synchronized void clearPushRegistrationId() {
            pushRegistrationId = null;
        }

        /** Clears the push registration id only if it is this one (any, when null). */
        public synchronized void clearPushRegistrationId(String registrationId) {
            if (registrationId == null || registrationId.equals(pushRegistrationId)) pushRegistrationId = null;
        }

        synchronized void clear() {
            properties.clear();
            distinctId = null;
        }
    }
}
