package jsbridge;

import com.alipay.sdk.m.x.e;

import java.util.Stack;

/**
 * The pages an H5 window has pushed under its current one, newest on top.
 */
public class PageStack {
    private final Stack<e> pages = new Stack<>();

    public void push(e page) {
        pages.push(page);
    }

    public e pop() {
        return pages.pop();
    }

    public boolean isEmpty() {
        return pages.isEmpty();
    }

    /** Tears down every page left under the current one. */
    public void clear() {
        while (!pages.isEmpty()) {
            pages.pop().ݵ();
        }
    }
}
