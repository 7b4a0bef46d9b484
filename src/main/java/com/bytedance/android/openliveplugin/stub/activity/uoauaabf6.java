package com.bytedance.android.openliveplugin.stub.activity;

/**
 * The signed-in user as the server returns it: the user model and its extra data (token, coin, bonus cash).
 */
public class uoauaabf6 {

    private Model model;
    private Ext ext;

    public Model getModel() {
        return model;
    }

    public Ext getExt() {
        return ext;
    }

    public static class Model {
        private String id;

        public String getId() {
            return id;
        }
    }

    public static class Ext {
        private String token;
        private int coin;
        private double bonusCash;

        public String getToken() {
            return token;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public double getBonusCash() {
            return bonusCash;
        }

        public void setBonusCash(double bonusCash) {
            this.bonusCash = bonusCash;
        }
    }
}
