/*
 * Turns a JSON object, read within a given context, into a ParsedValue.
 */
package app.ui;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser {
    ParsedValue parse(JsonContext jsonContext, JSONObject jSONObject) throws JSONException;
}
