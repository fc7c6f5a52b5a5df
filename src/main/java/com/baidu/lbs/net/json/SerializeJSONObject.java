/*
 * Writes the object out as one JSON string and, on reading, parses that string and copies every
 * top-level key into this instance.
 */
package com.baidu.lbs.net.json;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONObject is not Serializable, so its keys are written as their JSON text and put back from it
 * on reading.
 */
public class SerializeJSONObject extends JSONObject implements Serializable {
    private static final long serialVersionUID = 1L;

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.writeObject(toString());
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        try {
            JSONObject stored = new JSONObject((String) in.readObject());
            Iterator<String> keys = stored.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // Values are copied as parsed, so nested objects come back as plain JSONObject and
                // not as SerializeJSONObject.
                put(key, stored.get(key));
            }
        } catch (JSONException e) {
            // Malformed stored text becomes InvalidObjectException, the IOException subtype
            // serialization uses for bad stream data.
            throw new InvalidObjectException(e.getMessage());
        }
    }
}
