package json.adapters;

import bi.h_2;
import bi.k_2;
import bi.q_2;

import java.io.IOException;

/** This class permits null values. It forwards calls to the delegate adapter. */
public final class NullSafeJsonAdapter<T> extends h_2<T> {
    public final h_2<T> delegate;

    public NullSafeJsonAdapter(h_2<T> delegate) {
        this.delegate = delegate;
    }

    @Override
    public T fromJson(k_2 reader) throws IOException {
        // A NULL token is handled here, so the delegate only sees non-null input.
        if (reader.e0() == k_2.c_2.NULL) {
            return reader.T();
        }
        return delegate.fromJson(reader);
    }

    @Override
    public void toJson(q_2 writer, T value) throws IOException {
        // A null value never reaches the delegate.
        if (value == null) {
            writer.y();
        } else {
            delegate.toJson(writer, value);
        }
    }

    @Override
    public String toString() {
        return delegate + ".nullSafe()";
    }
}
