/*
 * Enum of eight value kinds: ASCII, MASKED and six fixed-width integer types.
 */
package com.privalio.ble.types;

/**
 * Picks how formatValue decodes bytes; ASCII and MASKED both decode as text.
 */
public enum DataType {
    ASCII,
    UINT8,
    INT8,
    UINT16,
    INT16,
    UINT32,
    INT32,
    MASKED
}
