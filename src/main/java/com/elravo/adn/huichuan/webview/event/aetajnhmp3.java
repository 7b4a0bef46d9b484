package com.elravo.adn.huichuan.webview.event;

/**
 * The sign-in session that the backend hands out for the one-tap phone sign-in: its token and scheme code.
 */
public class aetajnhmp3 {

    private String token;
    private String schemeCode;

    public String getToken() {
        return token;
    }

    public String getSchemeCode() {
        return schemeCode;
    }
}
