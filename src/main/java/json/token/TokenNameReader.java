/*
 * Makes a JSON reader deliver the pending object member name as a string value, with a separate
 * path for a tree-backed reader.
 */
package json.token;

import adapter.TimelineEventTypeMap;
import app.callbacks.AppUtils;

import com.google.gson.JsonPrimitive;

import java.util.Iterator;
import java.util.Map;

public final class TokenNameReader {

    public static TokenNameReader INSTANCE;

    // Turns the pending name into a string value so that it can be read as one.
    public static void readName(AudioPlaybackRequest reader) {
        if (reader instanceof TimelineEventTypeMap) {
            TimelineEventTypeMap bsonReader = (TimelineEventTypeMap) reader;
            // expect(5) runs before the stack is read; the top of the stack must be an iterator
            // over map entries.
            bsonReader.expect(5);
            Iterator it = ((Iterator) bsonReader.peekStack());
            Map.Entry bsonElement = (Map.Entry) it.next();
            // The value is pushed before the key, so the key, wrapped as a JsonPrimitive, sits on
            // top and is read first, and the value follows.
            bsonReader.push(bsonElement.getValue());
            bsonReader.push(new JsonPrimitive((String) bsonElement.getKey()));
            return;
        }
        // A peeked code of 0 means nothing has been peeked yet, so doPeek fills it in first.
        int i = reader.peeked;
        if (i == 0) {
            i = reader.doPeek();
        }
        // Only codes 13, 12 and 14 are accepted, becoming 9, 8 and 10 respectively. Any other code
        // throws with the token's name and the reader's location.
        if (i == 13) {
            reader.peeked = 9;
        } else if (i == 12) {
            reader.peeked = 8;
        } else {
            if (i == 14) {
                reader.peeked = 10;
                return;
            }
            throw new IllegalStateException("Expected a name but was " + AppUtils.jsonTokenName(reader.peek()) + reader.locationString());
        }
    }
}
