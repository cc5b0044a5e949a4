// Stand-in for com.google.firebase.encoders.ValueEncoderContext (library-only; compile-only members).
package com.google.firebase.encoders;

import java.io.IOException;

/**
 * Only two add overloads here; the library's also takes numbers and bytes.
 */
public interface ValueEncoderContext {
    ValueEncoderContext add(String value) throws IOException;

    ValueEncoderContext add(boolean value) throws IOException;
}
