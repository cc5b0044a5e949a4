// Stand-in for com.google.firebase.encoders.proto.ProtoEnum (library-only; compile-only members).
package com.google.firebase.encoders.proto;

public interface ProtoEnum {
    int getNumber();
}
