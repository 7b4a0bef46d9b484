/*
 * Mutable holder for one device's identity record, with public fields that default to empty
 * strings or zero. DeviceInfoStore fills it and derives the checksum from the other five fields.
 */
package app.identity;

public class DeviceInfo {
    public String configValue = "";
    public String deviceId = "";
    public String deviceSerial = "";
    public String installId = "";
    public long createdAt = 0L;
    /**
     * The checksum is left out of its own computation, so it must be set last, after every field
     * it covers.
     */
    public long checksum = 0L;

    public String getConfigValue() {
        return configValue;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getInstallId() {
        return installId;
    }

    public void setChecksum(long checksum) {
        this.checksum = checksum;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setConfigValue(String secret) {
        this.configValue = secret;
    }

    public void setInstallId(String installId) {
        this.installId = installId;
    }

    public void setCreatedAt(long timestamp) {
        this.createdAt = timestamp;
    }

    public void setDeviceSerial(String serial) {
        this.deviceSerial = serial;
    }

    public long getCreatedAt() {
        return createdAt;
    }

    public String getDeviceSerial() {
        return deviceSerial;
    }
}
