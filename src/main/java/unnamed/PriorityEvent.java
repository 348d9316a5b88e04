/*
 * Immutable event value holding a non-null payload and priority, with no code, since getCode
 * always returns null. Equality, hashing and toString use the payload and priority only.
 */
package unnamed;

public final class PriorityEvent<T> extends BaseEvent<T> {
    public final T payload;
    public final EventPriority priority;

    /**
     * A null payload or priority throws NullPointerException naming that field; the payload is
     * checked first.
     */
    public PriorityEvent(Integer num, T t, EventPriority eventPriority) {
        if (t == null) {
            throw new NullPointerException("Null payload");
        }
        this.payload = t;
        if (eventPriority == null) {
            throw new NullPointerException("Null priority");
        }
        this.priority = eventPriority;
    }

    @Override
    public final Integer getCode() {
        return null;
    }

    @Override
    public final T getPayload() {
        return this.payload;
    }

    @Override
    public final EventPriority getPriority() {
        return this.priority;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof BaseEvent) {
            BaseEvent event = (BaseEvent) obj;
            // Any BaseEvent with a null code and equal payload and priority counts as equal, so
            // other BaseEvent subclasses can match.
            if (event.getCode() != null || !this.payload.equals(event.getPayload()) || !this.priority.equals(event.getPriority())) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Combines a fixed constant with the payload hash by XOR, multiplies by 1000003, then XORs
        // the priority hash; the null code adds no term.
        return ((0xd5009d89 ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the code as null, giving for example Event{code=null, payload=x, priority=p}.
        return "Event{code=" + null + ", payload=" + String.valueOf(this.payload) + ", priority=" + String.valueOf(this.priority) + "}";
    }
}
