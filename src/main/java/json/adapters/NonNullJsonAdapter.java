/*
 * Wraps a Moshi adapter so that a JSON null on read, or a null value on write, is rejected with
 * JsonDataException carrying the reader or writer path. Any other value passes straight to the
 * delegate.
 */
package json.adapters;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import com.squareup.moshi.JsonDataException;

import java.io.IOException;

/** Forwards to the delegate adapter, failing on a {@code null} when reading or writing. */
public final class NonNullJsonAdapter<T> extends JsonAdapter<T> {
    public final JsonAdapter<T> delegate;

    public NonNullJsonAdapter(JsonAdapter<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T fromJson(JsonReader reader) throws IOException {
        // peek does not consume the token, so when the value is not null the delegate still reads
        // it from the start.
        if (reader.peek() == JsonReader.Token.NULL) {
            throw new JsonDataException("Unexpected null at " + reader.getPath());
        }
        return delegate.fromJson(reader);
    }

    @Override
    public void toJson(JsonWriter writer, T value) throws IOException {
        if (value == null) {
            throw new JsonDataException("Unexpected null at " + writer.getPath());
        }
        delegate.toJson(writer, value);
    }

    @Override
    public String toString() {
        return delegate + ".nonNull()";
    }
}
