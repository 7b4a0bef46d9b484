package app.packet;

import java.nio.charset.StandardCharsets;

import app.util.codec.ByteEncoder;
import app.util.codec.ByteUtils;

/**
 * Builds the trace packet of a report: version, random tag, time, package, session key, network code and header,
 * each length-prefixed where variable.
 */
public class PacketBuilder {

    public static ByteEncoder build(String packageName, long timeMillis, StringPayload payload, short networkCode,
                                    EmptyHeader header) {
        byte[] pkg = (packageName == null ? "" : packageName).getBytes(StandardCharsets.UTF_8);
        byte[] session = payload == null ? new byte[0] : payload.toBytes();
        byte[] extra = header == null ? new byte[0] : header.toBytes();
        return new ByteEncoder(ByteUtils.concat(
                ByteUtils.byteToBytes(ByteEncoder.VERSION),
                ByteUtils.randomFourBytes(),
                ByteUtils.longToBytes(timeMillis),
                ByteUtils.shortToBytes((short) pkg.length), pkg,
                ByteUtils.shortToBytes((short) session.length), session,
                ByteUtils.shortToBytes(networkCode),
                ByteUtils.shortToBytes((short) extra.length), extra));
    }

    /** The packet with no package, session or network facts. */
    public static ByteEncoder buildDefault() {
        return build("", System.currentTimeMillis(), new StringPayload(""), (short) 0, new EmptyHeader());
    }
}
