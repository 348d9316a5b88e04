package unnamed;

/**
 * Message with a shared default instance registered when the class loads. Each setter first marks
 * a presence bit in bitField0 and then stores the field: bit 1 for name, 2 for the timestamp, 4
 * for enabled.
 */
public final class SignalsConfig extends LiteMessage implements LiteMessageView {
    private static final SignalsConfig defaultInstance;
    private int bitField0;
    private long timestampMillis;
    private boolean enabled;
    private int retryCount;
    private String name = "";
    private String value = "";
    private String source = "";

    @Override
    public final Object dynamicMethod(int method, Object arg0, Object arg1) {
        // Shifts method down by one: 1 returns byte 1, 3 schema info, 4 a new instance, 5 a
        // builder, 6 the default instance, and 2 or any other value null.
        switch (method - 1) {
            case 0:
                return (byte) 1;
            case 2:
                Object[] objects = new Object[]{"", "", "", "", "", FieldVerifier.instance, "", ""};
                return new MessageSchemaInfo(defaultInstance, "", objects);
            case 3:
                return new SignalsConfig();
            case 4:
                return new SignalsConfigBuilder(null);
            case 5:
                return defaultInstance;
            default:
                return null;
        }
    }

    public static void setName(SignalsConfig config, String name) {
        config.bitField0 |= 1;
        config.name = name;
    }

    public static void setTimestampMillis(SignalsConfig config, long timestampMillis) {
        config.bitField0 |= 2;
        config.timestampMillis = timestampMillis;
    }

    public static void setEnabled(SignalsConfig config, boolean enabled) {
        config.bitField0 |= 4;
        config.enabled = enabled;
    }

    public static SignalsConfigBuilder newBuilder() {
        // Builders start from the shared default instance, so it must exist before the first call.
        return (SignalsConfigBuilder)defaultInstance.createBuilder();
    }

    public static SignalsConfig getDefaultInstance() {
        return defaultInstance;
    }

    static {
        // Runs at class load, so the default instance and its registration are in place before any
        // static method returns it.
        SignalsConfig instance = new SignalsConfig();
        defaultInstance = instance;
        LiteMessage.registerDefaultInstance(SignalsConfig.class, instance);
    }
}
