/*
 * Holds one SharedInstance created when this class is initialized.
 */
package unnamed;

public final  class SingletonHolder
{
    public static final SharedInstance INSTANCE = new SharedInstance();

}
