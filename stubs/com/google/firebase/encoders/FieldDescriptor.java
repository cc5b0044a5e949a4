// Stand-in for com.google.firebase.encoders.FieldDescriptor (library-only; compile-only members; the
// constructor is public here, as R8 inlined its builder into the caller).
package com.google.firebase.encoders;

import java.lang.annotation.Annotation;
import java.util.Map;

public final class FieldDescriptor {
    public FieldDescriptor(String name, Map properties) {}

    public <T extends Annotation> T getProperty(Class<T> type) { return null; }
}
