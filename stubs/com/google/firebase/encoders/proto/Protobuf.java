// Stand-in for the annotation com.google.firebase.encoders.proto.Protobuf (library-only; compile-only members;
// without its tag() and intEncoding() elements, which app.protobuf.ProtobufTagAnnotation keeps as fields).
package com.google.firebase.encoders.proto;

public @interface Protobuf {
    /**
     * Only DEFAULT is kept here, whereas the library's IntEncoding also has SIGNED and FIXED.
     */
    enum IntEncoding {
        DEFAULT
    }
}
