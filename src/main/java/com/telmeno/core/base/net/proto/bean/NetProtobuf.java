package com.telmeno.core.base.net.proto.bean;

import com.google.protobuf.AbstractMessage;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.Map;

/**
 * The envelope of the server's protobuf answers: code (0 is success), msg, and data (the answer's own message).
 * Its descriptor is built here, the project has no protoc step.
 */
public final class NetProtobuf {

    /**
     * Built once when the class loads. A descriptor that fails validation surfaces as a failed
     * class init, through the IllegalStateException below.
     */
    private static final Descriptors.Descriptor RESPONSE = buildDescriptor();

    private NetProtobuf() {
    }

    private static Descriptors.Descriptor buildDescriptor() {
        // Field numbers and types must match what the server writes. Changing one makes parseFrom
        // put that value among the unknown fields, and the getter then reads the default.
        DescriptorProto response = DescriptorProto.newBuilder().setName("Response")
                .addField(field("code", 1, FieldDescriptorProto.Type.TYPE_INT32))
                .addField(field("msg", 2, FieldDescriptorProto.Type.TYPE_STRING))
                .addField(field("data", 3, FieldDescriptorProto.Type.TYPE_BYTES))
                .build();
        // With proto3, scalar fields carry no presence. An answer without code reads as 0, the
        // success value.
        FileDescriptorProto file = FileDescriptorProto.newBuilder().setName("net_protobuf.proto")
                .setPackage("com.telmeno.core.base.net.proto").addMessageType(response).setSyntax("proto3").build();
        try {
            // The file imports nothing, hence the empty dependency array.
            return Descriptors.FileDescriptor.buildFrom(file, new Descriptors.FileDescriptor[0]).findMessageTypeByName("Response");
        } catch (Descriptors.DescriptorValidationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static FieldDescriptorProto field(String name, int number, FieldDescriptorProto.Type type) {
        return FieldDescriptorProto.newBuilder().setName(name).setNumber(number).setType(type)
                .setLabel(FieldDescriptorProto.Label.LABEL_OPTIONAL).build();
    }

    /**
     * Wraps a DynamicMessage so callers get typed getters. Every Message method delegates to the
     * wrapped message.
     */
    public static final class Response extends AbstractMessage {

        private final DynamicMessage message;

        private Response(DynamicMessage message) {
            this.message = message;
        }

        /**
         * Throws on bytes that are not a valid message. Field numbers it doesn't know are kept as
         * unknown fields, not rejected.
         */
        public static Response parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return new Response(DynamicMessage.parseFrom(RESPONSE, data));
        }

        public int getCode() {
            // The field is looked up by name on each call. A name renamed in buildDescriptor but
            // not here finds no field, and reading it fails.
            return (Integer) message.getField(RESPONSE.findFieldByName("code"));
        }

        public String getMsg() {
            return (String) message.getField(RESPONSE.findFieldByName("msg"));
        }

        public ByteString getData() {
            // Never null: an unset data field reads as an empty ByteString.
            return (ByteString) message.getField(RESPONSE.findFieldByName("data"));
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return RESPONSE;
        }

        @Override
        public Map<Descriptors.FieldDescriptor, Object> getAllFields() {
            return message.getAllFields();
        }

        @Override
        public boolean hasField(Descriptors.FieldDescriptor field) {
            return message.hasField(field);
        }

        @Override
        public Object getField(Descriptors.FieldDescriptor field) {
            return message.getField(field);
        }

        @Override
        public int getRepeatedFieldCount(Descriptors.FieldDescriptor field) {
            return message.getRepeatedFieldCount(field);
        }

        @Override
        public Object getRepeatedField(Descriptors.FieldDescriptor field, int index) {
            return message.getRepeatedField(field, index);
        }

        @Override
        public UnknownFieldSet getUnknownFields() {
            return message.getUnknownFields();
        }

        @Override
        public boolean isInitialized() {
            return message.isInitialized();
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            message.writeTo(output);
        }

        @Override
        public int getSerializedSize() {
            return message.getSerializedSize();
        }

        @Override
        public Parser<? extends Message> getParserForType() {
            // Parsers and builders come from the DynamicMessage. What they produce is a
            // DynamicMessage, not a Response.
            return message.getParserForType();
        }

        @Override
        public Message.Builder newBuilderForType() {
            return message.newBuilderForType();
        }

        @Override
        public Message.Builder toBuilder() {
            return message.toBuilder();
        }

        @Override
        public Message getDefaultInstanceForType() {
            // Each call makes a new Response around the descriptor's default message.
            return new Response(DynamicMessage.getDefaultInstance(RESPONSE));
        }
    }
}
