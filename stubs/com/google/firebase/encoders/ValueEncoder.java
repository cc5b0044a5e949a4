// Stand-in for com.google.firebase.encoders.ValueEncoder (library-only; compile-only members).
package com.google.firebase.encoders;

public interface ValueEncoder<T> extends Encoder<T, ValueEncoderContext> {
}
