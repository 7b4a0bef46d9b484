/*
 * Contract for checking a token string and returning the outcome as a boolean.
 */
package app.net4;

public interface Validator {

    boolean validate(String token);
}
