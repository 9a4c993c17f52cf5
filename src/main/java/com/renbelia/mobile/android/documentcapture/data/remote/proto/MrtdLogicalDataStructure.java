// A protocol buffers message of the chip data upload, written by hand in the form of the Wire runtime's messages.
package com.renbelia.mobile.android.documentcapture.data.remote.proto;

import com.squareup.wire.FieldEncoding;
import com.squareup.wire.Message;
import com.squareup.wire.ProtoAdapter;
import com.squareup.wire.ProtoReader;
import com.squareup.wire.ProtoWriter;
import com.squareup.wire.WireField;
import com.squareup.wire.internal.Internal;

import java.io.IOException;
import java.util.List;

import okio.ByteString;

/**
 * The logical data structure of a travel document's chip: its data groups, each under its tag.
 */
public final class MrtdLogicalDataStructure extends Message<MrtdLogicalDataStructure, MrtdLogicalDataStructure.Builder> {
  /**
   * Shared adapter for the outer message; each entry uses DataGroupEntry.ADAPTER.
   */
  public static final ProtoAdapter<MrtdLogicalDataStructure> ADAPTER = new ProtoAdapter_MrtdLogicalDataStructure();

  private static final long serialVersionUID = 0L;

  /**
   * This repeated field 1 writes each entry as its own length-delimited record with key 1, in list
   * order; an empty list writes nothing.
   */
  @WireField(
      tag = 1,
      adapter = "com.renbelia.mobile.android.documentcapture.data.remote.proto.MrtdLogicalDataStructure$DataGroupEntry#ADAPTER",
      label = WireField.Label.REPEATED
  )
  public final List<DataGroupEntry> dataGroups;

  /**
   * Starts with no unknown fields, so only the data groups are encoded.
   */
  public MrtdLogicalDataStructure(List<DataGroupEntry> dataGroups) {
    this(dataGroups, ByteString.EMPTY);
  }

  public MrtdLogicalDataStructure(List<DataGroupEntry> dataGroups, ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.dataGroups = Internal.immutableCopyOf("dataGroups", dataGroups);
  }

  @Override
  public Builder newBuilder() {
    Builder builder = new Builder();
    builder.dataGroups = Internal.copyOf("dataGroups", dataGroups);
    builder.addUnknownFields(unknownFields());
    return builder;
  }

  public static final class Builder extends Message.Builder<MrtdLogicalDataStructure, Builder> {
    public List<DataGroupEntry> dataGroups;

    public Builder() {
      // The builder starts with an empty list, so building without adding entries gives a message
      // with no data groups rather than a null list.
      dataGroups = Internal.newMutableList();
    }

    @Override
    public MrtdLogicalDataStructure build() {
      return new MrtdLogicalDataStructure(dataGroups, super.buildUnknownFields());
    }
  }

  /**
   * Each entry is one data group: tag holds its number and bytes its raw content, and both are
   * null when absent on the wire.
   */
  public static final class DataGroupEntry extends Message<DataGroupEntry, DataGroupEntry.Builder> {
    public static final ProtoAdapter<DataGroupEntry> ADAPTER = new ProtoAdapter_DataGroupEntry();

    private static final long serialVersionUID = 0L;

    /**
     * Encoded as INT32, so a negative number takes ten bytes as a varint, while 1 to 127 take one.
     */
    @WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    public final Integer tag;

    /**
     * The group's content is kept as raw bytes and never parsed here.
     */
    @WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    )
    public final ByteString bytes;

    public DataGroupEntry(Integer tag, ByteString bytes) {
      this(tag, bytes, ByteString.EMPTY);
    }

    /**
     * Neither field is checked, so an entry with both null encodes to an empty body.
     */
    public DataGroupEntry(Integer tag, ByteString bytes, ByteString unknownFields) {
      super(ADAPTER, unknownFields);
      this.tag = tag;
      this.bytes = bytes;
    }

    @Override
    public Builder newBuilder() {
      // Copying the unknown fields keeps the entry's encoding the same after rebuilding.
      Builder builder = new Builder();
      builder.tag = tag;
      builder.bytes = bytes;
      builder.addUnknownFields(unknownFields());
      return builder;
    }

    public static final class Builder extends Message.Builder<DataGroupEntry, Builder> {
      public Integer tag;

      public ByteString bytes;

      public Builder() {
      }

      @Override
      public DataGroupEntry build() {
        return new DataGroupEntry(tag, bytes, super.buildUnknownFields());
      }
    }

    private static final class ProtoAdapter_DataGroupEntry extends ProtoAdapter<DataGroupEntry> {
      ProtoAdapter_DataGroupEntry() {
        super(FieldEncoding.LENGTH_DELIMITED, DataGroupEntry.class);
      }

      @Override
      public int encodedSize(DataGroupEntry value) {
        // This must match encode: a null field adds nothing, and the unknown fields add their
        // stored length.
        return (value.tag != null ? ProtoAdapter.INT32.encodedSizeWithTag(1, value.tag) : 0)
            + (value.bytes != null ? ProtoAdapter.BYTES.encodedSizeWithTag(2, value.bytes) : 0)
            + value.unknownFields().size();
      }

      @Override
      public void encode(ProtoWriter writer, DataGroupEntry value) throws IOException {
        if (value.tag != null) ProtoAdapter.INT32.encodeWithTag(writer, 1, value.tag);
        if (value.bytes != null) ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.bytes);
        // Unknown fields are written back last, after tag and bytes.
        writer.writeBytes(value.unknownFields());
      }

      @Override
      public DataGroupEntry decode(ProtoReader reader) throws IOException {
        Builder builder = new Builder();
        long token = reader.beginMessage();
        for (int tag; (tag = reader.nextTag()) != -1;) {
          switch (tag) {
            // A second tag-1 value replaces the first, so the last one read wins.
            case 1: builder.tag = ProtoAdapter.INT32.decode(reader); break;
            case 2: builder.bytes = ProtoAdapter.BYTES.decode(reader); break;
            default: {
              // Other tags are read by wire type and kept as unknown fields.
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
      public DataGroupEntry redact(DataGroupEntry value) {
        // Only the unknown fields go; tag and bytes stay.
        Builder builder = value.newBuilder();
        builder.clearUnknownFields();
        return builder.build();
      }
    }
  }

  private static final class ProtoAdapter_MrtdLogicalDataStructure extends ProtoAdapter<MrtdLogicalDataStructure> {
    ProtoAdapter_MrtdLogicalDataStructure() {
      super(FieldEncoding.LENGTH_DELIMITED, MrtdLogicalDataStructure.class);
    }

    @Override
    public int encodedSize(MrtdLogicalDataStructure value) {
      // For each entry, asRepeated counts the key, the length prefix and the body: an entry with
      // tag 1 and a one-byte payload has a 5-byte body (2 for field 1, 3 for field 2), so it costs
      // 7 bytes.
      return DataGroupEntry.ADAPTER.asRepeated().encodedSizeWithTag(1, value.dataGroups)
          + value.unknownFields().size();
    }

    @Override
    public void encode(ProtoWriter writer, MrtdLogicalDataStructure value) throws IOException {
      // The entries are written before the outer unknown fields, in the same order encodedSize
      // counts them.
      DataGroupEntry.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.dataGroups);
      writer.writeBytes(value.unknownFields());
    }

    @Override
    public MrtdLogicalDataStructure decode(ProtoReader reader) throws IOException {
      Builder builder = new Builder();
      long token = reader.beginMessage();
      for (int tag; (tag = reader.nextTag()) != -1;) {
        switch (tag) {
          // Each tag-1 record decodes one entry and appends it, so entries keep their wire order,
          // and repeats add to the list instead of overwriting.
          case 1: builder.dataGroups.add(DataGroupEntry.ADAPTER.decode(reader)); break;
          default: {
            FieldEncoding fieldEncoding = reader.peekFieldEncoding();
            Object value = fieldEncoding.rawProtoAdapter().decode(reader);
            builder.addUnknownField(tag, fieldEncoding, value);
          }
        }
      }
      // endMessage closes the bracket that beginMessage opened, after the last tag.
      reader.endMessage(token);
      return builder.build();
    }

    @Override
    public MrtdLogicalDataStructure redact(MrtdLogicalDataStructure value) {
      Builder builder = value.newBuilder();
      // redactElements runs each entry through its own adapter, so the entries lose their unknown
      // fields as well as the outer message.
      Internal.redactElements(builder.dataGroups, DataGroupEntry.ADAPTER);
      builder.clearUnknownFields();
      return builder.build();
    }
  }
}
