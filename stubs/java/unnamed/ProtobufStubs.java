// Stand-in for the internals of protobuf-lite: the generated-message base, its schema info and
// the copy-on-write builders that SignalsConfig, FieldSetter and PairTimestampsUpdater use.
// Nothing is encoded.
package unnamed;

abstract class LiteMessage {
    abstract Object dynamicMethod(int method, Object arg0, Object arg1);

    /**
     * Gives null here, where protobuf-lite asks the message for a new builder.
     */
    final Object createBuilder() {
        return null;
    }

    static void registerDefaultInstance(Class<?> messageClass, LiteMessage defaultInstance) {
    }
}

interface LiteMessageView {}

final class FieldVerifier {
    static Object instance;
}

final class MessageSchemaInfo {
    MessageSchemaInfo(LiteMessage defaultInstance, String info, Object[] objects) {
    }
}

final class SignalsConfigBuilder {
    SignalsConfigBuilder(Object unused) {
    }
}

interface BuilderUpdate {
    void apply(ProtoBuilder builder);
}

final class ProtoBuilder {
    boolean isBuilt;
    Object instance;

    /**
     * Does nothing here, while protobuf-lite's builder copies its message before a write once it
     * has been built.
     */
    void copyOnWrite() {
    }
}

final class ProtoMessage {
    static void setValue(ProtoMessage message, String value) {
    }
}

final class MessageBuilder {
    boolean needsCopy;
    Object instance;

    void copyOnWrite() {
    }
}

final class SignalsMessage {
    static void setFirstTimestamp(SignalsMessage message, long timestamp) {
    }

    static void setSecondTimestamp(SignalsMessage message, long timestamp) {
    }
}
