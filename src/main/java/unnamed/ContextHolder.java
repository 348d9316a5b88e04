/*
 * Immutable holder for one OwnerContext, set in the constructor.
 */
package unnamed;

public final class ContextHolder {
    public final OwnerContext context;

    public ContextHolder(OwnerContext ownerContext) {
        this.context = ownerContext;
    }
}
