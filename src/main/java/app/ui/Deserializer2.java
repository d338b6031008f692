package app.ui;

import java.lang.reflect.Type;

public interface Deserializer2<T> {
	/**
	 * Whatever the input type T is, the result is always a Person.
	 */
	public Person deserialize(T json, Type typeOfT, EmptyMarker2 context);
}
