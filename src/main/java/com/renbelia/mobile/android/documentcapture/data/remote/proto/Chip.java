// A protocol buffers message of the chip data upload, written by hand in the form of the Wire runtime's messages.
package com.renbelia.mobile.android.documentcapture.data.remote.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireEnum;
import com.squareup.wire.WireField;

import java.io.IOException;

import okio.ByteString;

/**
 * Data read from the chip of a document, encoded as its dataType says.
 */
public final class Chip extends Message<Chip, Chip.Builder> {
  /**
   * This one adapter does the encoding, decoding and redaction, and every instance passes it to
   * the base Message, so each Chip serialises through ProtoAdapter_Chip.
   */
  public static final ProtoAdapter<Chip> ADAPTER = new ProtoAdapter_Chip();

  private static final long serialVersionUID = 0L;

  /**
   * Field 1 is nullable and is left out of the encoding when null; an unrecognised enum number on
   * decode is kept as an unknown field instead.
   */
  @WireField(
      tag = 1,
      adapter = "com.renbelia.mobile.android.documentcapture.data.remote.proto.Chip$ChipDataType#ADAPTER"
  )
  public final ChipDataType dataType;

  /**
   * Field 2 carries the raw payload and is likewise omitted from the encoding when null.
   */
  @WireField(
      tag = 2,
      adapter = "com.squareup.wire.ProtoAdapter#BYTES"
  )
  public final ByteString bytes;

  /**
   * With no unknown fields, a Chip built here encodes only its two fields.
   */
  public Chip(ChipDataType dataType, ByteString bytes) {
    this(dataType, bytes, ByteString.EMPTY);
  }

  public Chip(ChipDataType dataType, ByteString bytes, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.dataType = dataType;
    this.bytes = bytes;
  }

  /**
   * Carrying over the unknown fields makes a rebuilt message re-encode to the same bytes.
   */
  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.dataType = dataType;
    builder.bytes = bytes;
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  public static final class Builder extends Message.Builder<Chip, Builder> {
    public ChipDataType dataType;

    public ByteString bytes;

    public Builder() {
    }

    @Override
    public Chip build() {
      // Neither field is required, so build() accepts null in both.
      return new Chip(dataType, bytes, super.buildUnknownFields());
    }
  }

  /**
   * The wire number is value, and fromValue is the reverse lookup: it returns null for any number
   * but 1, such as 0 or 2.
   */
  public enum ChipDataType implements WireEnum {
    MRTD_LDS(1);

    public static final ProtoAdapter<ChipDataType> ADAPTER = ProtoAdapter.newEnumAdapter(ChipDataType.class);

    private final int value;

    ChipDataType(int value) {
      this.value = value;
    }

    /**
     * Return the constant for {@code value} or null.
     */
    public static ChipDataType fromValue(int value) {
      switch (value) {
        case 1: return MRTD_LDS;
        default: return null;
      }
    }

    @Override
    public int getValue() {
      return value;
    }
  }

  private static final class ProtoAdapter_Chip extends ProtoAdapter<Chip> {
    ProtoAdapter_Chip() {
      super(FieldEncoding.LENGTH_DELIMITED, Chip.class);
    }

    @Override
    public int encodedSize(Chip value) {
      // This must agree with encode: each present field costs its key plus its value, and unknown
      // fields count as their already-encoded byte length.
      return (value.dataType != null ? ChipDataType.ADAPTER.encodedSizeWithTag(1, value.dataType) : 0)
          + (value.bytes != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.bytes) : 0)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, Chip value) throws IOException {
      if (value.dataType != null) ChipDataType.ADAPTER.encodeWithTag(writer, 1, value.dataType);
      if (value.bytes != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.bytes);
      // Unknown fields are written after the known ones, so values this class doesn't model
      // survive a decode and re-encode.
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public Chip decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      // beginMessage and endMessage bracket the length-delimited body, and nextTag returns -1 at
      // its end.
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          case 1: {
            try {
              builder.dataType = ChipDataType.ADAPTER.decode(reader);
            } catch (ProtoAdapter.EnumConstantNotFoundException e) {
              // The number is stored as a VARINT unknown field, so dataType stays null but a value
              // such as 2 is still written back on re-encoding.
              builder.addUnknownField(tag, FieldEncoding.VARINT, (long) e.value);
            }
            break;
          }
          case 2: builder.bytes = ProtoAdapter.BYTES.decode(reader); break;
          default: {
            // Any other tag is read by its wire type and kept rather than dropped.
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public Chip redact(Chip value) {
      // Redaction removes only the unknown fields; dataType and bytes pass through unchanged.
      Builder builder = value.newBuilder();
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
