/*
 * Gives a ValueEncoder a place to write exactly one scalar for the field that ProtobufDataEncoder
 * is currently encoding; the encoder sets fieldDescriptor and skipDefault and resets hasValue
 * before each use, and each add forwards to the parent's writers.
 */
package app.protobuf;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class FieldValueContext implements ValueEncoderContext {
    /**
     * Field whose tag the value is written under; writeObject sets it before calling the value
     * encoder.
     */
    public FieldDescriptor fieldDescriptor;
    public boolean hasValue = false;
    public final ProtobufDataEncoder parent;
    /**
     * When true, default values (an empty string, false) write nothing.
     */
    public boolean skipDefault = false;

    public FieldValueContext(ProtobufDataEncoder protobufDataEncoder) {
        this.parent = protobufDataEncoder;
    }

    @Override
    public final ValueEncoderContext add(String str) throws IOException {
        // A value encoder may write only one value. A second call throws EncodingException.
        if (this.hasValue) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.hasValue = true;
        this.parent.writeObject(this.fieldDescriptor, str, this.skipDefault);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean z) throws IOException {
        if (this.hasValue) {
            throw new EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        this.hasValue = true;
        // Booleans are written as varint 1 or 0, so with skipDefault set, false produces no bytes.
        this.parent.writeTag(this.fieldDescriptor, z ? 1 : 0, this.skipDefault);
        return this;
    }
}
