/*
 * Empty interface; BaseInjectedFragment casts its generated component to it on first attach.
 */
package elrerel;

public interface ComponentEntryPoint {
}
