// Stand-in for com.google.firebase.encoders.proto.Protobuf (annotation) (library-only; compile-only members).
package app.protobuf;

public @interface e_2 {
}
