/*
 * Holds six process-wide R.a_2 values, created once in the static initializer. Each wraps one
 * shared ButtonContent or TextFieldContent constant with its own fixed integer and false as the
 * last argument.
 */
package app.actions;

public abstract class LoginComposables {
    public static final R.a_2 clearCacheButton;
    public static final R.a_2 emailField;
    public static final R.a_2 logInBrowserButton;
    public static final R.a_2 logInButton;
    public static final R.a_2 logOutButton;
    public static final R.a_2 passwordField;

    static {
        // Built once when the class is first used, so every reader sees the same instances.
        clearCacheButton = new R.a_2(-868824439, ButtonContent.INSTANCE, false);
        logOutButton = new R.a_2(-1199710779, ButtonContent.LOG_OUT, false);
        logInBrowserButton = new R.a_2(-759882817, ButtonContent.LOG_IN_BROWSER, false);
        // Both text fields reuse TextFieldContent: kind 0 gives "Email" and kind 1 "Password".
        emailField = new R.a_2(-1872942745, TextFieldContent.INSTANCE, false);
        passwordField = new R.a_2(-5527536, TextFieldContent.PASSWORD, false);
        logInButton = new R.a_2(1801804369, ButtonContent.LOG_IN, false);
    }
}
