/*
 * Abstract base joining the proxy parent class with the proxy contract, adding no members.
 */
package unnamed;

public abstract class ProxyBase extends ProxyParent implements ProxyContract {
}
