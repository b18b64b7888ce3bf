package login;

/**
 * The way the user chose to log in on LoginActivity, kept while the agreement dialog is open so
 * that agreeing goes on with that choice. Ordinal 0 opens phone login, 1 starts WeChat login, and
 * NONE (nothing chosen yet) does nothing further.
 */
public enum LoginState {
    LOGIN_BY_PHONE,
    LOGIN_BY_WECHAT,
    NONE
}
