/*
 * Declares no methods. Hilt_ExtensionInstanceListFragment only casts its generated component to
 * this type.
 */
package elrerel;

public interface ExtensionInstanceListFragment_GeneratedInjector {
}
