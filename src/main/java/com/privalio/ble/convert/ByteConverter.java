/*
 * Decodes byte arrays into ints or text; formatValue picks a decoder from a DataType and returns
 * the result as a String. Integers are read little-endian except in bytesToBigInt, which reads
 * big-endian two's complement.
 */
package com.privalio.ble.convert;

import java.math.BigInteger;
import java.nio.charset.Charset;

import com.privalio.ble.types.DataType;

import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class ByteConverter {
    /**
     * For example 'a','b',0,'c' gives "ab"; with no zero byte the whole array is decoded as UTF-8.
     */
    @NotNull
    public static final String bytesToString(@NotNull byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "byte");
        if (bytes.length == 0) {
            return "";
        }
        Charset charset = Charsets.UTF_8;
        // decode only up to the first zero byte
        int end;
        for (end = 0; end < bytes.length && bytes[end] != 0; end++) {
        }
        return new String(bytes, 0, end, charset);
    }

    /**
     * Low byte first with the high byte kept signed, so {0x34, 0x12} gives 4660 and {0x00, 0x80}
     * gives -32768; fewer than two bytes throws.
     */
    public static final int bytesToInt16(@NotNull byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "byte");
        byte high = bytes[1];
        return (bytes[0] & 0xFF) | high << 8;
    }

    /**
     * Needs four bytes; {0xFF, 0xFF, 0xFF, 0xFF} gives -1 because the top byte carries the sign.
     */
    public static final int bytesToInt32(@NotNull byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "byte");
        byte highest = bytes[3];
        int shifted = (highest & 0xFF) << 24 | (bytes[2] & 0xFF) << 16 | (bytes[1] & 0xFF) << 8;
        return (bytes[0] & 0xFF) | shifted;
    }

    public static final int bytesToBigInt(@NotNull byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "byte");
        int number = 0;
        // Big-endian and signed, so {0xFF} gives -1; an empty array makes BigInteger throw and the
        // result stays 0.
        try {
            number = new BigInteger(bytes).intValue();
        } catch (Exception e) {
        }
        return number;
    }

    @NotNull
    public static final String formatValue(@NotNull DataType type, @NotNull byte[] bytes) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(bytes, "byte");


        int number;
        switch (type) {
            // One byte 0xFF shows as "-1" for INT8 but "255" for UINT8; types without a case fall
            // through to text.
            case INT8:
                number = bytesToBigInt(bytes);
                break;
            case UINT8:
            case UINT16:
            case UINT32:
                number = bytesToUnsignedInt(bytes);
                break;
            case INT16:
                number = bytesToInt16(bytes);
                break;
            case INT32:
                number = bytesToInt32(bytes);
                break;
            default:
                return bytesToString(bytes);
        }
        return String.valueOf(number);
    }

    public static final int bytesToUnsignedInt(@NotNull byte[] bytes) {
        Intrinsics.checkNotNullParameter(bytes, "byte");
        int number = 0;
        int bytePos = 0;
        // little-endian: each following byte is shifted one byte further
        for (byte value : bytes) {
            // {0x34, 0x12} gives 0x34 + (0x12 << 8) = 4660; empty input gives 0.
            number += (value & 0xFF) << (8 * bytePos);
            bytePos++;
        }
        return number;
    }
}
