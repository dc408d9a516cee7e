/*
 * Protobuf nano message with one repeated bytes field, number 1, held in entries; parseFrom and
 * mergeFrom decode wire data into it, and computeSerializedSize with writeTo encode it back. The
 * constructor calls reset, so a new message starts with an empty entries array rather than null.
 */
package io.appmetrica.analytics.remotepermissions.impl;

import io.appmetrica.analytics.protobuf.nano.CodedInputByteBufferNano;
import io.appmetrica.analytics.protobuf.nano.CodedOutputByteBufferNano;
import io.appmetrica.analytics.protobuf.nano.InternalNano;
import io.appmetrica.analytics.protobuf.nano.InvalidProtocolBufferNanoException;
import io.appmetrica.analytics.protobuf.nano.MessageNano;
import io.appmetrica.analytics.protobuf.nano.WireFormatNano;

import java.io.IOException;

public final class PermissionsMessage extends MessageNano {

    /**
     * Shared zero-length array created lazily by getEmptyArray; volatile so a thread that sees it
     * non-null also sees the finished array.
     */
    public static volatile PermissionsMessage[] emptyArray;

    /**
     * Each element is one occurrence of field 1; null elements are skipped both when sizing and
     * when writing.
     */
    public byte[][] entries;

    public PermissionsMessage() {
        reset();
    }

    public static PermissionsMessage parseFrom(byte[] data) throws InvalidProtocolBufferNanoException {
        return MessageNano.mergeFrom(
            new PermissionsMessage(), data
        );
    }

    public static PermissionsMessage parseFrom(CodedInputByteBufferNano input)
            throws IOException {
        return new PermissionsMessage().mergeFrom(input);
    }

    public static PermissionsMessage[] getEmptyArray() {
        if (emptyArray == null) {
            synchronized (InternalNano.LAZY_INIT_LOCK) {
                if (emptyArray == null) {
                    emptyArray = new PermissionsMessage[0];
                }
            }
        }
        return emptyArray;
    }

    public PermissionsMessage reset() {
        entries = WireFormatNano.EMPTY_BYTES_ARRAY;
        // -1 marks the serialized size as not yet computed.
        cachedSize = -1;
        return this;
    }

    @Override
    public PermissionsMessage mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 0 means the input is exhausted.
            if (tag == 0) {
                break;
            }
            switch (tag) {
                // Tag 10 is field 1 with wire type 2, length-delimited: (1 << 3) | 2.
                case 10: {
                    // Counts the run of consecutive tag-10 records starting here, so the array
                    // grows once per run; for example, 2 existing entries and a run of 3 give a
                    // 5-slot array with the old 2 copied in first.
                    int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 10);
                    int i = entries == null ? 0 : entries.length;
                    byte[][] newArray = new byte[i + arrayLength][];
                    if (i != 0) {
                        System.arraycopy(entries, 0, newArray, 0, i);
                    }
                    // Between entries the next tag is read and dropped, since it is known to be
                    // 10; the last entry is read without its following tag, so the outer loop
                    // reads whatever comes after the run.
                    while (i < newArray.length - 1) {
                        newArray[i] = input.readBytes();
                        input.readTag();
                        i++;
                    }
                    newArray[i] = input.readBytes();
                    entries = newArray;
                    break;
                }
                default: {
                    // Unknown fields are skipped; false signals an end-group tag, which ends this
                    // message.
                    if (!WireFormatNano.parseUnknownField(input, tag)) {
                        return this;
                    }
                    break;
                }
            }
        }
        return this;
    }

    @Override
    public int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (entries != null && entries.length > 0) {
            int dataCount = 0;
            int dataSize = 0;
            for (byte[] element : entries) {
                if (element != null) {
                    dataCount++;
                    dataSize += CodedOutputByteBufferNano.computeBytesSizeNoTag(element);
                }
            }
            size += dataSize;
            // Each entry's tag 10 encodes in one byte, so one byte per non-null entry is added for
            // the tags.
            size += dataCount;
        }
        return size;
    }

    @Override
    public void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (entries != null && entries.length > 0) {
            for (byte[] element : entries) {
                if (element != null) {
                    output.writeBytes(1, element);
                }
            }
        }
        super.writeTo(output);
    }
}
