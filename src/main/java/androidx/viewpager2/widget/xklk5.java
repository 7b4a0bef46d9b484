package androidx.viewpager2.widget;

import androidx.activity.result.bshhuk3;

/**
 * The signed-in user's state held by the coin manager: the coin and cash balance from the last answer's ext part,
 * and the model loaded for the user.
 */
public class xklk5<T> {
    public bshhuk3 ext;
    public T model;
}
