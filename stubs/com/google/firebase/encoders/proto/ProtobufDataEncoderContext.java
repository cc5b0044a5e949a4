// Stand-in for com.google.firebase.encoders.proto.ProtobufDataEncoderContext's DEFAULT_MAP_ENCODER, the
// ObjectEncoder of a Map.Entry (library-only; compile-only members).
package com.google.firebase.encoders.proto;

import com.google.firebase.encoders.ObjectEncoder;

public final class ProtobufDataEncoderContext {
    public static final ObjectEncoder DEFAULT_MAP_ENCODER = new ObjectEncoder() {
        // Writes nothing here, unlike the library's map encoder, which adds the entry's key and
        // value as fields.
        @Override
        public void encode(Object obj, Object context) {}
    };
}
