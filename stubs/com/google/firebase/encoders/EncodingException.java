// Stand-in for com.google.firebase.encoders.EncodingException (library-only; compile-only members).
package com.google.firebase.encoders;

public class EncodingException extends RuntimeException {
    public EncodingException(String message) { super(message); }
}
