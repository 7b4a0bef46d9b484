/*
 * Offers a tag-and-message logging API at five levels, where the error level also takes a
 * Throwable. No body does anything, so all arguments, nulls included, are accepted and dropped.
 */
package util.log;

/**
 * 日志工具类（空实现）
 */
public class AdLogger {
    
    public static void d(String tag, String message) {
        
    }
    
    
    public static void i(String tag, String message) {
        
    }
    
    
    public static void w(String tag, String message) {
        
    }
    
    
    public static void e(String tag, String message, Throwable throwable) {
        
    }
    
    
    public static void v(String tag, String message) {
        
    }
}
