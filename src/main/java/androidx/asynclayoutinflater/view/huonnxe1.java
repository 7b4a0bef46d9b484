/*
 * Location result with a status code. The no-argument constructor leaves code at -1, the
 * two-argument one carries an error code and message, and the coordinate constructor sets code to
 * 0 along with the address parts.
 */
package androidx.asynclayoutinflater.view;

/**
 * 定位得到的地址，回传给网页（JSON）。code 为 0 且有地址时有效。
 */
public class huonnxe1 {

    private int code = -1;
    private String msg;
    private double latitude;
    private double longitude;
    private String province;
    private String city;
    private String district;
    private String address;

    public huonnxe1() {
    }

    public huonnxe1(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public huonnxe1(double latitude, double longitude, String province, String city, String district, String address) {
        this.code = 0;
        this.latitude = latitude;
        this.longitude = longitude;
        this.province = province;
        this.city = city;
        this.district = district;
        this.address = address;
    }

    /**
     * Invalid when code is not 0, or when latitude and longitude are both exactly 0. For example,
     * a result built with (0.0, 0.0, ...) counts as invalid even though its code is 0.
     */
    public boolean isInValid() {
        return code != 0 || (latitude == 0 && longitude == 0);
    }
}
