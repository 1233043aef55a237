/*
 * Empty marker interface; BaseHiltOtpFragment casts its generated component to it.
 */
package login;

public interface FragmentComponent {

}
