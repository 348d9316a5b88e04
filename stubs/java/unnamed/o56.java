// Stand-in for the Play services OnCompleteListener (lost name o56).
package unnamed;

public interface o56<T> {
    void a(t56<T> task);
}
