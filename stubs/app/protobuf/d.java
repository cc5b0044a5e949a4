// Stand-in for com.google.firebase.encoders.proto.Protobuf.IntEncoding (library-only; compile-only members).
package app.protobuf;

public enum d {
    DEFAULT
}
