/*
 * Declares deprecated string rendering and a void draw, both taking a TextSpec.
 */
package unnamed;

public interface TextRenderer {
    @Deprecated
    String render(TextSpec spec);

    void draw(TextSpec spec);
}
