/*
 * Serializable base for function objects that records their arity and renders toString through
 * LambdaRenderer.
 */
package unnamed;

import java.io.Serializable;

public abstract class LambdaBase<R> implements ArityFunction<R>, Serializable {
    /**
     * Fixed at construction and returned unchanged by getArity.
     */
    public final int arity;

    @Override
    public String toString() {
        String renderLambdaToString = LambdaRenderer.INSTANCE.render(this);
        NullChecks.checkNotNullValue(renderLambdaToString, "renderLambdaToString(this)");
        return renderLambdaToString;
    }

    public LambdaBase(int arity) {
        this.arity = arity;
    }

    @Override
    public int getArity() {
        return this.arity;
    }
}
