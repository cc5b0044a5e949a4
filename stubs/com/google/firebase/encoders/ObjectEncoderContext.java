// Stand-in for com.google.firebase.encoders.ObjectEncoderContext (library-only; compile-only members).
package com.google.firebase.encoders;

import java.io.IOException;

/**
 * Only three add overloads here; the library's interface has more, such as double and boolean
 * values.
 */
public interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor field, Object obj) throws IOException;

    ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException;

    ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException;
}
