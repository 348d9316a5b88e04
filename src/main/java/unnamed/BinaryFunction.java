package unnamed;

public interface BinaryFunction<P1, P2, R> extends FunctionMarker<R> {
    /** Invokes the function with the specified arguments. */
    R invoke(P1 arg1, P2 arg2);
}
