package unnamed;

/**
 * An emitter for values of type {@code T}.
 */
public interface Emitter<T> {

    /**
     * Emits a value.
     *
     * @param  value  The value to emit.
     */
    public Object  emit(T value, Completion<? super EmptyResult> continuation);
}
