/*
 * Serializes objects into protobuf wire format on output. writeObject chooses the encoding from
 * the value's runtime type. Strings and byte arrays are written length-delimited, doubles and
 * floats as little-endian fixed 64 and 32 bits, and other numbers, booleans and enums as varints.
 * Collections repeat the field, and map entries become nested messages. Remaining objects go to a
 * registered ObjectEncoder, to a ValueEncoder through the shared valueContext, or to the fallback
 * encoder. writeNested encodes each nested message twice, first into a counting stream to learn
 * its length, so output is swapped temporarily and object encoders must emit the same bytes on
 * both passes.
 */
package app.protobuf;

import util.ResourceKeyBuilder;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.proto.LengthCountingOutputStream;
import com.google.firebase.encoders.proto.ProtoEnum;
import com.google.firebase.encoders.proto.Protobuf;
import com.google.firebase.encoders.proto.ProtobufDataEncoderContext;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ProtobufDataEncoder implements ObjectEncoderContext {
    /**
     * Encoder that writeObject uses for every Map.Entry, each written as a nested message.
     */
    public static final ObjectEncoder bufferPool = ProtobufDataEncoderContext.DEFAULT_MAP_ENCODER;
    public static final Charset utf8 = Charset.forName("UTF-8");
    public static final FieldDescriptor key;
    public static final FieldDescriptor value;
    public final Map objectEncoders;
    public OutputStream output;
    public final ObjectEncoder fallbackEncoder;
    public final Map valueEncoders;
    /**
     * Reused for every ValueEncoder call; writeObject resets it first, so a value encoder must not
     * hold on to it after encode returns.
     */
    public final FieldValueContext valueContext = new FieldValueContext(this);

    static {
        // Map-entry descriptors: key carries protobuf tag 1 and value tag 2, the protobuf
        // map-entry layout.
        HashMap map = ResourceKeyBuilder.mapOf(Protobuf.class, new ProtobufTagAnnotation(1));
        key = new FieldDescriptor("key", ResourceKeyBuilder.copyOf(map));
        HashMap map2 = ResourceKeyBuilder.mapOf(Protobuf.class, new ProtobufTagAnnotation(2));
        value = new FieldDescriptor("value", ResourceKeyBuilder.copyOf(map2));
    }

    /**
     * Bytes go to this stream. writeNested reassigns output only while measuring and restores it
     * afterwards.
     */
    public ProtobufDataEncoder(ByteArrayOutputStream byteArrayOutputStream, Map map, Map map2, ObjectEncoder fallback) {
        this.output = byteArrayOutputStream;
        this.objectEncoders = map;
        this.valueEncoders = map2;
        this.fallbackEncoder = fallback;
    }

    /**
     * Throws EncodingException when the descriptor has no Protobuf annotation.
     */
    public static int getFieldNumber(FieldDescriptor fieldDescriptor) {
        // The tag is read by casting the annotation to ProtobufTagAnnotation, so descriptors must
        // be built with that class.
        Protobuf protobufAnnotation = fieldDescriptor.getProperty(Protobuf.class);
        if (protobufAnnotation != null) {
            return ((ProtobufTagAnnotation) protobufAnnotation).tag;
        }
        throw new EncodingException("Field has no @Protobuf config");
    }

    /**
     * Writes a varint field: the key tag<<3 with wire type 0, then the value. For tag 3 and value
     * 150 the bytes are 0x18, 0x96, 0x01. With z set, zero writes nothing. Negative values take
     * five bytes, because writeVarint32 shifts them as unsigned.
     */
    public final void writeTag(FieldDescriptor fieldDescriptor, int i, boolean z) throws IOException {
        if (z && i == 0) {
            return;
        }
        Protobuf protobufAnnotation = fieldDescriptor.getProperty(Protobuf.class);
        if (protobufAnnotation == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        ProtobufTagAnnotation protobufTagAnnotation = (ProtobufTagAnnotation) protobufAnnotation;
        writeVarint32((protobufTagAnnotation.tag << 3) | 0);
        writeVarint32(i);
    }

    public final void writeObject(FieldDescriptor fieldDescriptor, Object obj, boolean z) throws IOException {
        // A null value writes nothing, whatever z says.
        if (obj == null) {
            return;
        }
        if (obj instanceof CharSequence) {
            CharSequence charSequence = (CharSequence) obj;
            if (z && charSequence.length() == 0) {
                return;
            }
            // Wire type 2: key, byte length, then the UTF-8 bytes. The length counts bytes, not
            // chars, so "é" gets length 2.
            writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 2);
            byte[] bytes = charSequence.toString().getBytes(utf8);
            writeVarint32(bytes.length);
            this.output.write(bytes);
            return;
        }
        // Each element becomes its own field with the same tag. Passing false means empty strings
        // and zeros inside a collection are still written.
        if (obj instanceof Collection) {
            Iterator it = ((Collection) obj).iterator();
            while (it.hasNext()) {
                writeObject(fieldDescriptor, it.next(), false);
            }
            return;
        }
        if (obj instanceof Map) {
            // Each entry becomes a nested message field and is never skipped, even when it encodes
            // to nothing.
            Iterator it2 = ((Map) obj).entrySet().iterator();
            while (it2.hasNext()) {
                writeNested(bufferPool, fieldDescriptor, (Map.Entry) it2.next(), false);
            }
            return;
        }
        if (obj instanceof Double) {
            double doubleValue = ((Double) obj).doubleValue();
            if (!z || doubleValue != 0.0d) {
                // Wire type 1: key, then the 8 bytes of the double, least significant first.
                writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 1);
                this.output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(doubleValue).array());
            }
            return;
        }
        if (obj instanceof Float) {
            float floatValue = ((Float) obj).floatValue();
            if (!z || floatValue != 0.0f) {
                // Wire type 5: key, then 4 little-endian bytes.
                writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 5);
                this.output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(floatValue).array());
            }
            return;
        }
        if (obj instanceof Number) {
            // Other Number types go through longValue as varints. Negative values take ten bytes,
            // since writeVarint64 shifts them as unsigned.
            long longValue = ((Number) obj).longValue();
            if (!z || longValue != 0) {
                Protobuf protobufAnnotation = fieldDescriptor.getProperty(Protobuf.class);
                if (protobufAnnotation == null) {
                    throw new EncodingException("Field has no @Protobuf config");
                }
                writeVarint32((((ProtobufTagAnnotation) protobufAnnotation).tag << 3) | 0);
                writeVarint64(longValue);
            }
            return;
        }
        if (obj instanceof Boolean) {
            writeTag(fieldDescriptor, ((Boolean) obj).booleanValue() ? 1 : 0, z);
            return;
        }
        if (obj instanceof byte[]) {
            byte[] bArr = (byte[]) obj;
            if (z && bArr.length == 0) {
                return;
            }
            writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 2);
            writeVarint32(bArr.length);
            this.output.write(bArr);
            return;
        }
        Class<?> cls = obj.getClass();
        // The lookup uses the exact runtime class, so a subclass of a registered type does not
        // match it.
        ObjectEncoder objectEncoder = (ObjectEncoder) this.objectEncoders.get(cls);
        if (objectEncoder != null) {
            writeNested(objectEncoder, fieldDescriptor, obj, z);
            return;
        }
        Class<?> cls2 = obj.getClass();
        ValueEncoder valueEncoder = (ValueEncoder) this.valueEncoders.get(cls2);
        if (valueEncoder != null) {
            FieldValueContext fieldValueContext = this.valueContext;
            // Reset so that this encode starts with no value written, under the current field and
            // default rule.
            fieldValueContext.hasValue = false;
            fieldValueContext.fieldDescriptor = fieldDescriptor;
            fieldValueContext.skipDefault = z;
            valueEncoder.encode(obj, fieldValueContext);
            return;
        }
        // ProtoEnum values and enums always skip zero, even inside collections, so the first enum
        // constant is never written.
        if (obj instanceof ProtoEnum) {
            writeTag(fieldDescriptor, ((ProtoEnum) obj).getNumber(), true);
            return;
        }
        if (obj instanceof Enum) {
            writeTag(fieldDescriptor, ((Enum) obj).ordinal(), true);
            return;
        }
        // Objects that match nothing above are written by fallbackEncoder as a nested message.
        writeNested(this.fallbackEncoder, fieldDescriptor, obj, z);
    }

    // measures the nested message first, then writes its length and the message itself
    public final void writeNested(ObjectEncoder objectEncoder, FieldDescriptor fieldDescriptor, Object obj, boolean z) throws IOException {
        LengthCountingOutputStream countingOutputStream = new LengthCountingOutputStream();
        countingOutputStream.length = 0L;
        long j;
        try {
            OutputStream outputStream = this.output;
            // First pass: output points at the counting stream, so encode only measures. The inner
            // finally restores the real stream even if encode throws.
            this.output = countingOutputStream;
            try {
                objectEncoder.encode(obj, this);
            } finally {
                this.output = outputStream;
            }
            j = countingOutputStream.length;
        } catch (Throwable e) {
            try {
                countingOutputStream.close();
            } catch (Throwable suppressed) {
                e.addSuppressed(suppressed);
            }
            throw e;
        }
        countingOutputStream.close();
        // With z set, a nested message that encodes to zero bytes is left out entirely.
        if (z && j == 0) {
            return;
        }
        // Second pass: key, length, then the message written for real. A nested message holding
        // tag 1 with value 1 measures j = 2 and writes 0x0A, 0x02, 0x08, 0x01 under tag 1.
        writeVarint32((getFieldNumber(fieldDescriptor) << 3) | 2);
        writeVarint64(j);
        objectEncoder.encode(obj, this);
    }

    // base-128 varint, low groups first
    public final void writeVarint32(int i) throws IOException {
        while (true) {
            // i & -128 is zero once only the low 7 bits remain. For example, 300 is written as
            // 0xAC and then 0x02. The unsigned shift makes negative values end after five bytes.
            long j = i & (-128);
            OutputStream outputStream = this.output;
            if (j == 0) {
                outputStream.write(i & 127);
                return;
            } else {
                outputStream.write((i & 127) | 128);
                i >>>= 7;
            }
        }
    }

    public final void writeVarint64(long j) throws IOException {
        while (true) {
            // Same loop on 64 bits, so any value takes at most ten bytes.
            long j2 = j & (-128);
            OutputStream outputStream = this.output;
            if (j2 == 0) {
                outputStream.write(((int) j) & 127);
                return;
            } else {
                outputStream.write((((int) j) & 127) | 128);
                j >>>= 7;
            }
        }
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, Object obj) throws IOException {
        // Object fields added by encoders always skip default values.
        writeObject(fieldDescriptor, obj, true);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, long j) throws IOException {
        // A zero long writes nothing at all.
        if (j == 0) {
            return this;
        }
        Protobuf protobufAnnotation = fieldDescriptor.getProperty(Protobuf.class);
        if (protobufAnnotation == null) {
            throw new EncodingException("Field has no @Protobuf config");
        }
        writeVarint32((((ProtobufTagAnnotation) protobufAnnotation).tag << 3) | 0);
        writeVarint64(j);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor fieldDescriptor, int i) throws IOException {
        // Int fields go through writeTag with skipping on, so zero writes nothing.
        writeTag(fieldDescriptor, i, true);
        return this;
    }
}
