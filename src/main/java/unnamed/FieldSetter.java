/*
 * Update that writes one stored String into a ProtoBuilder's instance through
 * ProtoMessage.setValue.
 */
package unnamed;

public final class FieldSetter implements BuilderUpdate {
    public final String value;

    public FieldSetter(String str) {
        this.value = str;
    }

    @Override
    public final void apply(ProtoBuilder builder) {
        // When the builder is marked built, copyOnWrite runs before the write and isBuilt is
        // cleared, so later updates skip the copy.
        if (builder.isBuilt) {
            builder.copyOnWrite();
            builder.isBuilt = false;
        }
        ProtoMessage.setValue((ProtoMessage) builder.instance, this.value);
    }
}
