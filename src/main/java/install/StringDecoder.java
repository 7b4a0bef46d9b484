/*
 * Install result callback taking an int status code; it declares the same method as
 * ResultListener.
 */
package install;

import listener.ResultListener;

/**
 * 安装结果回调
 */
public interface StringDecoder extends ResultListener {

    void onResult(int result);

}
