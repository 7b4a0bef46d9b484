package console;

/**
 * 网页 console 输出的监听。
 */
public interface ConsoleListener {

    void onMessage(String message);
}
