package com.elravo.sdk.business.adn;

import app.util7.TokenSigner;

/**
 * Encrypts the eCPM of a shown video before it is sent with a reward request (also imported as AdEncryptor).
 */
public class mph9 {

    public static String encrypt(String cpm) {
        return TokenSigner.encryptToBase64(cpm);
    }
}
