// Stand-in for com.google.firebase.encoders.ObjectEncoder (library-only; compile-only members).
package com.google.firebase.encoders;

public interface ObjectEncoder<T> extends Encoder<T, ObjectEncoderContext> {
}
