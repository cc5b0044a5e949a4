package app.protobuf;

import java.io.IOException;

/**
 * One context is reused by its parent encoder. The parent sets the descriptor and skip flag and
 * clears hasValue before each value encoder runs.
 */
public final class FieldValueContext implements Z1.g {
    public Z1.c_2 fieldDescriptor;
    public boolean hasValue = false;
    public final ProtobufDataEncoder parent;
    public boolean skipDefault = false;

    public FieldValueContext(ProtobufDataEncoder protobufDataEncoder) {
        this.parent = protobufDataEncoder;
    }

    @Override
    public final Z1.g a(String str) throws IOException {
        // A value encoder may write only one value. A second call throws Z1.b_2.
        if (this.hasValue) {
            throw new Z1.b_2("Cannot encode a second value in the ValueEncoderContext");
        }
        this.hasValue = true;
        // Written under the descriptor and skip flag the parent set.
        this.parent.writeObject(this.fieldDescriptor, str, this.skipDefault);
        return this;
    }

    @Override
    public final Z1.g b(boolean z) throws IOException {
        if (this.hasValue) {
            throw new Z1.b_2("Cannot encode a second value in the ValueEncoderContext");
        }
        this.hasValue = true;
        this.parent.writeTag(this.fieldDescriptor, z ? 1 : 0, this.skipDefault);
        return this;
    }
}
