// Stand-in for com.google.firebase.encoders.proto.ProtoEnum (library-only; compile-only members).
package app.protobuf;

public interface c_2 {
    int a();
}
