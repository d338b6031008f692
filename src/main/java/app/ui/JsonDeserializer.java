/*
 * One callback that builds a T from a Gson JsonElement, given the target Type and a context.
 */
package app.ui;

import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public interface JsonDeserializer<T> {
	/**
	 * Turns the JSON tree into a value of type T.
	 */
	public T deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context);
}
