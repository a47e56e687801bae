package json.adapters;

import bi.h_2;
import bi.k_2;
import bi.q_2;

import com.squareup.moshi.JsonDataException;

import java.io.IOException;

/** Forwards to the delegate adapter, failing on a {@code null} when reading or writing. */
public final class NonNullJsonAdapter<T> extends h_2<T> {
    public final h_2<T> delegate;

    public NonNullJsonAdapter(h_2<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T fromJson(k_2 reader) throws IOException {
        // A JSON null is rejected here, so the delegate never has to handle one; the message
        // carries the reader path.
        if (reader.e0() == k_2.c_2.NULL) {
            throw new JsonDataException("Unexpected null at " + reader.getPath());
        }
        return delegate.fromJson(reader);
    }

    @Override
    public void toJson(q_2 writer, T value) throws IOException {
        // Null values fail too, rather than being written.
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
