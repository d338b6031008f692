/*
 * Adapts Lottie's JSON reader to the JsonCodec interface. The constructor opens the reader over
 * the source's delegate, and every method forwards to it. Only nextNull, peek and selectName
 * translate anything between the two APIs.
 */
package app.ui;

import java.io.IOException;

/** A {@link JsonCodec} reading UTF-8 JSON, handing every read to Lottie's JSON reader. */
public final class Utf8JsonReader extends JsonCodec {
    public final com.airbnb.lottie.parser.moshi.JsonReader reader;

    public Utf8JsonReader(JsonSource source) {
        this.reader = com.airbnb.lottie.parser.moshi.JsonReader.of(source.delegate);
    }

    @Override
    public void beginArray() throws IOException {
        reader.beginArray();
    }

    @Override
    public void beginObject() throws IOException {
        reader.beginObject();
    }

    @Override
    public void endArray() throws IOException {
        reader.endArray();
    }

    @Override
    public void endObject() throws IOException {
        reader.endObject();
    }

    @Override
    public boolean hasNext() throws IOException {
        return reader.hasNext();
    }

    @Override
    public boolean nextBoolean() throws IOException {
        return reader.nextBoolean();
    }

    @Override
    public double nextDouble() throws IOException {
        return reader.nextDouble();
    }

    @Override
    public int nextInt() throws IOException {
        return reader.nextInt();
    }

    @Override
    public String nextName() throws IOException {
        return reader.nextName();
    }

    @Override
    public void nextNull() throws IOException {
        // Peeks before consuming, so a non-null value is left unread and reported with its path in
        // the exception.
        if (reader.peek() != com.airbnb.lottie.parser.moshi.JsonReader.Token.NULL) {
            throw new JsonReadException("Expected null but was " + reader.peek() + " at path " + reader.getPath());
        }
        // Skipping consumes the null token that the check just saw.
        reader.skipValue();
    }

    @Override
    public String nextString() throws IOException {
        return reader.nextString();
    }

    @Override
    public JsonToken peek() throws IOException {
        // Tokens map by enum constant name, so JsonToken must have a constant for each name
        // Lottie's reader can return, or valueOf throws.
        return JsonToken.valueOf(reader.peek().name());
    }

    @Override
    public int selectName(Options options) throws IOException {
        // Lottie's options are rebuilt from the strings on every call; the result is the index of
        // the matching name in that list, or -1 when none matches.
        return reader.selectName(com.airbnb.lottie.parser.moshi.JsonReader.Options.of(options.strings));
    }

    @Override
    public void skipValue() throws IOException {
        reader.skipValue();
    }

    @Override
    public void skipName() throws IOException {
        reader.skipName();
    }

    @Override
    public void close() throws IOException {
        reader.close();
    }
}
