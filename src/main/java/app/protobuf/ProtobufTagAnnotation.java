/*
 * Builds Protobuf annotation instances in code, so that FieldDescriptors can carry a tag without
 * an annotated Java field. Only the tag is stored, and intEncoding is always treated as DEFAULT.
 */
package app.protobuf;

import com.google.firebase.encoders.proto.Protobuf;

/**
 * Runtime instance of the Protobuf annotation that carries a field's tag. Encoders read the tag back
 * through getFieldNumber.
 */
public final class ProtobufTagAnnotation implements Protobuf {
    public final int tag;

    @Override
    public final Class annotationType() {
        return Protobuf.class;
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
        ProtobufTagAnnotation protobufTagAnnotation = (ProtobufTagAnnotation) obj;
        // Equality rests on the tag alone, since every instance has the same DEFAULT encoding.
        return this.tag == protobufTagAnnotation.tag && Protobuf.IntEncoding.DEFAULT.equals(Protobuf.IntEncoding.DEFAULT);
    }

    @Override
    public final int hashCode() {
        // Mixes the tag with the hash of the fixed DEFAULT encoding, so equal tags give equal
        // hashes, as equals requires.
        return (this.tag ^ 14552422) + (Protobuf.IntEncoding.DEFAULT.hashCode() ^ 2041407134);
    }

    @Override
    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tag + "intEncoding=" + Protobuf.IntEncoding.DEFAULT + ")";
    }
}
