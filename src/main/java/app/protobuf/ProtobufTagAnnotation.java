package app.protobuf;

import app.protobuf.d;
import app.protobuf.e_2;

/**
 * Runtime instance of the e_2 annotation that carries a field's tag. Encoders read the tag back
 * through getFieldNumber.
 */
public final class ProtobufTagAnnotation implements e_2 {
    public final int tag;

    @Override
    public final Class annotationType() {
        return e_2.class;
    }

    public ProtobufTagAnnotation(int tag) {
        this.tag = tag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProtobufTagAnnotation)) {
            return false;
        }
        ProtobufTagAnnotation protobufTagAnnotation = (ProtobufTagAnnotation) ((e_2) obj);
        return this.tag == protobufTagAnnotation.tag && d.DEFAULT.equals(d.DEFAULT);
    }

    @Override
    public final int hashCode() {
        // The hash mixes the tag with the default integer encoding, so equal tags give equal
        // hashes.
        return (this.tag ^ 14552422) + (d.DEFAULT.hashCode() ^ 2041407134);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + d.DEFAULT + ")";
    }
}
